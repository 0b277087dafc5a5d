/*
 * Bubble tooltip showing either a default prompt or a chosen score from 0 to 10 in a bold, centred
 * text view. It has three color states: prompt (grey text and border, white fill), score (white
 * text on accent border and fill), and error (error text and border on a pale fill). setNpsValue
 * switches the text and its size, and setErrorHighlighted picks colors from the error flag and the
 * current npsValue.
 */
package com.prilelin.ui.widgets.sliders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.prilelin.android.common.colors.ResourcesExtensionsKt;
import com.prilelin.ui.R;
import com.prilelin.ui.widgets.text.Body2TextView;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

public final class NPSToolTip extends ArrowBubbleLayout {

    private final TextView tipView;
    private final int errorTextColor;
    private final int errorFillColor;
    private final int whiteColor;
    private final int accentColor;
    private final int greyColor;
    private final String defaultTip;
    private Integer npsValue;
    private boolean errorHighlighted;

    public NPSToolTip(Context context) {
        this(context, null);
    }

    public NPSToolTip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NPSToolTip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        errorTextColor = ResourcesExtensionsKt.getColor(getResources(), R.color.text_error, null);
        // Fixed color literal rather than a resource lookup.
        errorFillColor = Color.parseColor("#FFFBE7");
        whiteColor = ResourcesExtensionsKt.getColor(getResources(), R.color.white, null);
        accentColor = ResourcesExtensionsKt.getColor(getResources(), R.color.brand_accent, null);
        greyColor = ResourcesExtensionsKt.getColor(getResources(), R.color.blinker_grey_cool, null);
        defaultTip = getResources().getString(R.string.nps_default_tip);

        tipView = new Body2TextView(context);

        Typeface typeface = tipView.getTypeface();
        tipView.setTypeface(Typeface.create(typeface, Typeface.BOLD));
        tipView.setTextColor(greyColor);
        tipView.setText(getResources().getString(R.string.nps_default_tip));
        tipView.setGravity(Gravity.CENTER);
        addView(this.tipView);
    }

    public Integer getNpsValue() {
        return npsValue;
    }

    /**
     * Pass in null to get default tip message
     * @param npsValue 0 - 10
     */
    public void setNpsValue(Integer npsValue) {
        // Out-of-range scores throw IllegalArgumentException before any state changes, so a
        // rejected call leaves text, colors and npsValue as they were.
        if (npsValue != null) {
            if (npsValue < 0 || npsValue > 10) {
                throw new IllegalArgumentException("npsValue must be between 0 and 10");
            }
            // Runs while npsValue still holds the old value, so an old null applies prompt colors,
            // which the lines below overwrite with score colors; it also clears any error state.
            setErrorHighlighted(false);
            tipView.setText(String.valueOf(npsValue));
            tipView.setTextColor(whiteColor);
            tipView.setTextSize(COMPLEX_UNIT_SP, 20);
            setBorderColor(accentColor);
            setFillColor(accentColor);
            tipView.requestLayout();
        } else {
            // Only the text and its size change here; the colors stay as they were until
            // setErrorHighlighted is next called.
            tipView.setText(defaultTip);
            tipView.setTextSize(COMPLEX_UNIT_SP, 14);
        }
        this.npsValue = npsValue;
    }

    /**
     * Shows the tip in error colors, or restores the colors for the current value.
     */
    public void setErrorHighlighted(boolean highlighted) {
        this.errorHighlighted = highlighted;
        if (highlighted) {
            tipView.setTextColor(errorTextColor);
            setBorderColor(errorTextColor);
            setFillColor(errorFillColor);
        } else {
            // With no error, npsValue decides between score colors and prompt colors.
            if (npsValue != null) {
                tipView.setTextColor(whiteColor);
                setBorderColor(accentColor);
                setFillColor(accentColor);
            } else {
                tipView.setTextColor(greyColor);
                setBorderColor(greyColor);
                setFillColor(whiteColor);
            }
        }
    }
}
