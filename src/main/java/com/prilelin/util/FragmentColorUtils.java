/*
 * Resolves a colour resource through the fragment's Resources using a shared extension, with an
 * optional theme. The two-argument form passes mask 2 to the $default bridge, which replaces the
 * theme with null.
 */
package com.prilelin.util;

import android.content.res.Resources;
import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;

import com.prilelin.android.common.colors.ResourcesExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentColorUtils {

    public static final int getColor(Fragment fragment, @ColorRes int res) {
        return getColor$default(fragment, res, null, 2, null);
    }

    public static final int getColor(Fragment fragment, @ColorRes int res, Resources.Theme theme) {
        Intrinsics.checkParameterIsNotNull(fragment, "receiver$0");
        Resources resources = fragment.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        // The theme may be null, which is what the two-argument overload passes.
        return ResourcesExtensionsKt.getColor(resources, res, theme);
    }

    /**
     * Default-argument variant: bit 2 of {@code mask} means no theme was given.
     */
    public static int getColor$default(Fragment fragment, int res, Resources.Theme theme, int mask, Object unused) {
        // Only bit 2 (binary 10) selects the null theme. Mask 2 gives null and mask 0 keeps the
        // given theme.
        return getColor(fragment, res, (mask & 2) != 0 ? null : theme);
    }
}
