/*
 * Helpers that set a TextView's text or a View's visibility only when the new value differs from
 * the current one, so repeated identical updates skip the setter call.
 */
package com.prilelin.rxui;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
    public static final void setTextIfChanged(TextView textView, CharSequence text) {
        if (!Intrinsics.areEqual(textView.getText(), text)) {
            textView.setText(text);
        }
    }

    public static final void setVisibilityIfChanged(View view, int visibility) {
        if (!(view.getVisibility() == visibility)) {
            view.setVisibility(visibility);
        }
    }
}
