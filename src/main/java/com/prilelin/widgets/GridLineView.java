/*
 * Paints four white bars over an AspectRatioFrameLayout: two vertical bars near the left and right
 * edges and two horizontal bars near the top and bottom. Each bar is divider_height thick and
 * inset by the margin, which comes from attribute 0 or from the margin_mid dimension. All sizes
 * are fixed in the constructor, and onDraw reads the measured size on each draw.
 */
package com.prilelin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.prilelin.R;
import com.prilelin.android.common.colors.ContextExtensionsKt;
import com.prilelin.ui.widgets.AspectRatioFrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Draws the grid lines across any view
 */

public final class GridLineView extends AspectRatioFrameLayout {
    private final float dividerHeight;
    private final float margin;
    /**
     * Inner edge of the edge bars: the margin plus the divider thickness.
     */
    private final float gridStep;
    private final Paint paint;

    public final float getThickness() {
        return this.dividerHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example with margin 16, divider 2 and size 100x100: the left bar spans x 16 to 18, the
        // top bar y 16 to 18, the right bar x 82 to 84 and the bottom bar y 82 to 84. Each bar
        // spans the full length of the other dimension.
        canvas.drawRect(this.margin, (float) 0, this.gridStep, (float) this.getMeasuredHeight(), this.paint);
        canvas.drawRect((float) 0, this.margin, (float) this.getMeasuredWidth(), this.margin + this.dividerHeight, this.paint);
        canvas.drawRect((float) this.getMeasuredWidth() - this.gridStep, (float) 0, (float) this.getMeasuredWidth() - this.margin, (float) this.getMeasuredHeight(), this.paint);
        canvas.drawRect((float) 0, (float) this.getMeasuredHeight() - this.gridStep, (float) this.getMeasuredWidth(), (float) this.getMeasuredHeight() - this.margin, this.paint);
    }

    // Default-argument bridge: bit 2 of the mask defaults attrs, bit 4 defaults defStyle.
    public GridLineView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public GridLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int marginSize;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GridLineView);
            // A missing attribute, or no attrs at all, falls back to margin_mid.
            marginSize = typedArray.getDimensionPixelSize(0, context.getResources().getDimensionPixelSize(com.prilelin.R.dimen.margin_mid));
            typedArray.recycle();
        } else {
            marginSize = context.getResources().getDimensionPixelSize(com.prilelin.R.dimen.margin_mid);
        }

        this.margin = (float) marginSize;
        this.dividerHeight = (float) context.getResources().getDimensionPixelSize(com.prilelin.R.dimen.divider_height);
        this.paint = new Paint();
        this.paint.setColor(ContextExtensionsKt.getColor(context, com.prilelin.R.color.white));
        this.gridStep = this.margin + this.dividerHeight;
        // Layouts skip onDraw by default; without this call the bars would never be painted.
        this.setWillNotDraw(false);
    }

    public GridLineView(Context context) {
        // Mask 6 sets both bits, so attrs becomes null and defStyle becomes 0.
        this(context, null, 0, 6, null);
    }

    public GridLineView(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and sets defStyle to 0.
        this(context, attrs, 0, 4, null);
    }
}
