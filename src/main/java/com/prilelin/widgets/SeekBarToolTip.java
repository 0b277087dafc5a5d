/*
 * Draws a vertical tooltip box with a rounded outline and a downward arrow whose horizontal
 * position callers set in pixels. Measuring adds the arrow's height below the children, and
 * drawing builds one path of rounded rectangle plus triangle, painted first with a wide grey
 * stroke and then with a white fill, so only the outer half of the stroke stays visible.
 */
package com.prilelin.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.prilelin.R;
import com.prilelin.android.common.colors.ContextExtensionsKt;

public class SeekBarToolTip extends LinearLayout {
    private RectF arrowRect;
    private final Paint fillPaint;
    private final Paint borderPaint;
    private final float arrowWidth;
    private final float arrowHeight;
    private final float borderRadius;
    private final float borderStrokeWidth;
    /**
     * -1 means no position has been set; drawing clamps it, so the arrow then sits at its
     * left-most allowed spot.
     */
    private int arrowCenterX = -1;

    public SeekBarToolTip(Context context) {
        this(context, null);
    }

    public SeekBarToolTip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarToolTip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.VERTICAL);
        // A LinearLayout skips onDraw by default; this flag is needed for the outline and arrow to
        // be painted.
        setWillNotDraw(false);

        arrowWidth = (float) context.getResources().getDimensionPixelSize(R.dimen.tooltip_arrow_width);
        arrowHeight = (float) context.getResources().getDimensionPixelSize(R.dimen.tooltip_arrow_height);
        borderRadius = (float) context.getResources().getDimensionPixelSize(R.dimen.tooltip_border_radius);
        // Doubled because the fill drawn on top hides the inner half of the stroke, leaving a
        // visible border as wide as the dimension.
        borderStrokeWidth = context.getResources().getDimensionPixelSize(R.dimen.tooltip_border_width) * 2;

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        borderPaint.setStrokeWidth(borderStrokeWidth);
        borderPaint.setColor(ContextExtensionsKt.getColor(context, R.color.blinker_grey_pale));

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(ContextExtensionsKt.getColor(context, R.color.white));

        arrowRect = new RectF(0, 0, 0, 0);
    }

    public void setArrowCenterX(int arrowCenterX) {
        this.arrowCenterX = arrowCenterX;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), (int) Math.ceil(getMeasuredHeight() + arrowHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        float strokeInset = borderStrokeWidth / 2;

        // Clamping keeps the arrow's base on the straight bottom edge, clear of the rounded
        // corners. Example: inset 1, radius 4 and arrow width 10 give a minimum of 10, so the
        // default -1 is drawn at 10.
        float minArrowCenter = strokeInset + borderRadius + arrowWidth / 2;
        float maxArrowCenter = width - strokeInset - borderRadius - arrowWidth / 2;
        float arrowCenter = Math.max(minArrowCenter, arrowCenterX);
        arrowCenter = Math.min(maxArrowCenter, arrowCenter);

        arrowRect.set(strokeInset, strokeInset, width - strokeInset, height - (arrowHeight));

        Path path = new Path();
        path.addRoundRect(arrowRect, borderRadius, borderRadius, Path.Direction.CW);
        path.moveTo(arrowCenter, height - strokeInset);
        path.lineTo(arrowCenter - (arrowWidth / 2), height - (arrowHeight));
        path.lineTo(arrowCenter + (arrowWidth / 2), height - (arrowHeight));
        path.close();

        canvas.drawPath(path, borderPaint);
        canvas.drawPath(path, fillPaint);
    }
}
