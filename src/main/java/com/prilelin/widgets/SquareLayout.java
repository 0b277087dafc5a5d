/*
 * Measures a relative layout as a square sized by its width.
 */
package com.prilelin.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions use the width constraint, so an exact width of 300 px yields 300 x 300
        // whatever height the parent offers.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec); // Maintain the 1:1 aspect
    }
}
