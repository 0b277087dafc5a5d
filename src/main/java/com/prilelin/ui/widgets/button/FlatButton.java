package com.prilelin.ui.widgets.button;

import android.content.Context;
import android.util.AttributeSet;

import com.prilelin.ui.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FlatButton extends BaseCtaButton {
    // Replaces the arguments flagged in mask with their defaults.
    public FlatButton(Context context, AttributeSet attrs, int styleRes, int mask, DefaultConstructorMarker marker) {
        // Bit 2 clears attrs and bit 4 substitutes R.attr.ctaButtonStyle. The 0 passed by
        // the shorter constructors therefore never reaches the base class.
        this(context, (mask & 2) != 0 ? null : attrs,
                (mask & 4) != 0 ? R.attr.ctaButtonStyle : styleRes);
    }

    public FlatButton(Context context) {
        this(context, null, 0, 6, null);
    }

    public FlatButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    /**
     * Text appearance, selector, height and spacing are fixed here. Only attrs and styleRes vary
     * per instance.
     */
    public FlatButton(Context context, AttributeSet attrs, int styleRes) {
        super(context, attrs, styleRes, R.style.TextAppearance_Blinker_CTA_Flat,
                R.drawable.default_selector,
                R.dimen.height_cta,
                R.dimen.blinker_spacing_small);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }
}
