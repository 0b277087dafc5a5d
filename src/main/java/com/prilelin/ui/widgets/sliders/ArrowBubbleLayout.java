/*
 * Draws a rounded, outlined bubble behind its children, adds its own padding, and reserves a band
 * of arrowHeight below the bubble. The constructor loads sizes and two paints. setArrowCenterX
 * rebuilds the bubble path from the current width and height. onDraw paints that path twice,
 * border first and fill on top, and the color setters swap a paint color and redraw.
 */
package com.prilelin.ui.widgets.sliders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.prilelin.android.common.colors.ResourcesExtensionsKt;
import com.prilelin.ui.R;

public class ArrowBubbleLayout extends FrameLayout {

    private final float arrowWidth;
    private final float arrowHeight;
    private final float cornerRadius;
    private final float borderWidth;
    private final Paint borderPaint;
    private final Paint fillPaint;
    private final RectF bubbleRect;

    @SuppressWarnings("FieldCanBeLocal")
    private int arrowCenterX = -1;
    private Path arrowPath = new Path();

    public ArrowBubbleLayout(Context context) {
        this(context, null);
    }

    public ArrowBubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowBubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // As a ViewGroup, FrameLayout skips its own onDraw by default, so without this the bubble
        // would never be painted.
        setWillNotDraw(false);

        int paddingX = getResources().getDimensionPixelSize(R.dimen.blinker_spacing_base);
        int paddingY = getResources().getDimensionPixelSize(R.dimen.blinker_spacing_small);
        setPadding(paddingX, paddingY, paddingX, paddingY);

        arrowWidth = this.getResources().getDimensionPixelSize(R.dimen.tooltip_arrow_width);
        arrowHeight = this.getResources().getDimensionPixelSize(R.dimen.tooltip_arrow_height);
        cornerRadius = getResources().getDimensionPixelSize(R.dimen.tooltip_border_radius);
        // Doubled because the stroke is centred on the path and the fill drawn over it hides the
        // inner half, leaving one tooltip_border_width visible.
        borderWidth =  getResources().getDimensionPixelSize(R.dimen.tooltip_border_width) * 2 ;
        borderPaint =  new Paint();
        borderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(ResourcesExtensionsKt.getColor(context.getResources(), R.color.blinker_grey_pale, null));

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(ResourcesExtensionsKt.getColor(context.getResources(), R.color.white, null));

        bubbleRect = new RectF(0, 0, 0, 0);
    }

    /**
     * Must run after layout, since the rectangle comes from getWidth and getHeight; until it is
     * first called arrowPath is empty and nothing is painted. Example: a 200 by 60 view with
     * borderWidth 4 and arrowHeight 12 gives the rectangle (2, 2, 198, 48).
     */
    public final void setArrowCenterX(int arrowCenterX) {
        this.arrowCenterX = arrowCenterX;

        int width = getWidth();
        int height = getHeight();
        float inset = borderWidth / 2; // since this is border (centered) inset half to keep within bounds
        bubbleRect.set(inset, inset, width - inset, height - arrowHeight);
        arrowPath = new Path();
        arrowPath.addRoundRect(bubbleRect, cornerRadius, cornerRadius, Path.Direction.CW);
        arrowPath.close();
        invalidate();
    }

    public final void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public final void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Adds arrowHeight to the height measured for children plus padding, rounding up, so the
        // content keeps its room and the band sits below it; for example 47 plus 12 gives 59.
        setMeasuredDimension(getMeasuredWidth(), (int) Math.ceil(getMeasuredHeight() + arrowHeight));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // The order matters: if the fill were drawn first, the full stroke would cover it and
        // double the visible border.
        canvas.drawPath(arrowPath, borderPaint);
        canvas.drawPath(arrowPath, fillPaint);
    }
}
