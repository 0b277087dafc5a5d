/*
 * A text view whose height is always set from a dimension resource, ignoring the parent's height
 * limit. It also takes its horizontal padding from a second dimension and centres its text
 * vertically, so every instance sits at the same row height.
 */
package com.prilelin.ui.widgets.text;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.prilelin.ui.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SpinnerTextView extends AppCompatTextView {

    private final int spinnerMeasureSpec;

    /**
     * Bit 2 of mask swaps attrs for null and bit 4 swaps defStyleAttr for the list-item text style
     * attribute; marker is not read.
     */
    public SpinnerTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? R.attr.textViewListItemStyle : defStyleAttr);
    }

    public SpinnerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spinnerMeasureSpec = MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.spinner_height), MeasureSpec.EXACTLY);

        int s = getResources().getDimensionPixelSize(R.dimen.blinker_spacing_base);
        setPadding(s,0,s,0);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    // The height is always the fixed spinner height, whatever the parent asks for.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, spinnerMeasureSpec);
    }
}
