/*
 * Supplies an HtmlActivity as its FragmentActivity type for dependency injection, returning the
 * same instance after a null check.
 */
package com.prilelin.reusable;

import android.support.v4.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HtmlActivityHelper {
    public static final HtmlActivityHelper instance = new HtmlActivityHelper();

    private HtmlActivityHelper() {
    }

    /**
     * A null argument throws here, so this method never returns null.
     */
    public static final FragmentActivity provideFragmentActivity(HtmlActivity htmlActivity) {
        Intrinsics.checkParameterIsNotNull(htmlActivity, "htmlActivity");
        return htmlActivity;
    }
}
