package com.prilelin.ui.widgets.button;

import android.content.Context;
import android.util.AttributeSet;

import com.prilelin.ui.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FlatButtonSmall extends BaseCtaButton {
    // Replaces the arguments flagged in mask with their defaults.
    public FlatButtonSmall(Context context, AttributeSet attrs, int styleRes, int mask, DefaultConstructorMarker marker) {
        // Bit 2 clears attrs and bit 4 substitutes R.attr.ctaButtonStyle. The shorter
        // constructors pass 6 or 4, so their 0 style is replaced.
        this(context, (mask & 2) != 0 ? null : attrs,
                (mask & 4) != 0 ? R.attr.ctaButtonStyle : styleRes);
    }

    public FlatButtonSmall(Context context) {
        this(context, null, 0, 6, null);
    }

    public FlatButtonSmall(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    /**
     * Matches FlatButton except for the small text appearance and height_cta_small.
     */
    public FlatButtonSmall(Context context, AttributeSet attrs, int styleRes) {
        super(context, attrs, styleRes, R.style.TextAppearance_Blinker_CTA_Flat_Small,
                R.drawable.default_selector,
                R.dimen.height_cta_small,
                R.dimen.blinker_spacing_small);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }
}
