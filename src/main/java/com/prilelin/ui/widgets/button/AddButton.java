/*
 * A Button whose constructors all lead to the three-argument one. The mask constructor turns bit 2
 * into a null AttributeSet and bit 4 into R.attr.addButtonStyle, so the shorter forms get their
 * style from that theme attribute instead of 0.
 */
package com.prilelin.ui.widgets.button;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.prilelin.ui.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddButton extends AppCompatButton {
    // Replaces the arguments flagged in mask with their defaults.
    public AddButton(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs,
                (mask & 4) != 0 ? R.attr.addButtonStyle : defStyleAttr);
    }

    public AddButton(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and the style becomes
        // R.attr.addButtonStyle.
        this(context, null, 0, 6, null);
    }

    public AddButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public AddButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }
}
