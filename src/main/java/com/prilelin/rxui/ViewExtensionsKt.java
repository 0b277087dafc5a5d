package com.prilelin.rxui;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
    /**
     * Skips setText when the current text already equals the new one (null-safe equals), so a
     * no-op update does not fire text-change listeners.
     */
    public static final void setTextIfChanged(TextView receiver$0, CharSequence text) {
        if (!Intrinsics.areEqual(receiver$0.getText(), text)) {
            receiver$0.setText(text);
        }
    }

    /**
     * Calls setVisibility only when the value actually differs.
     */
    public static final void setVisibilityIfChanged(View receiver$0, int visibility) {
        if (!(receiver$0.getVisibility() == visibility)) {
            receiver$0.setVisibility(visibility);
        }
    }
}
