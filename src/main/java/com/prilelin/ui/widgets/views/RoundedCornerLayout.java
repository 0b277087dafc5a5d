/*
 * A frame layout that clips its children to a rounded rectangle covering its bounds, with the
 * corner radius taken from a dimension resource. onSizeChanged rebuilds the clip path for each new
 * size, and dispatchDraw applies it while the children draw.
 */
package com.prilelin.ui.widgets.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.prilelin.ui.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RoundedCornerLayout extends FrameLayout {
    private final float cornerRadius;
    private final RectF bounds;
    private final Path clipPath;

    public RoundedCornerLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.clipPath.reset();
        this.bounds.set(0.0F, 0.0F, (float) w, (float) h);
        // Both radii are equal, so each corner is a circular arc; the path is reset first so that
        // the outline from an earlier size does not remain.
        this.clipPath.addRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        this.clipPath.close();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        // The clip wraps only the children's drawing, so this layout's own background is not
        // rounded; restoring to the saved count removes the clip afterwards.
        int count = canvas.save();
        canvas.clipPath(this.clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(count);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        this.cornerRadius = (float) context.getResources().getDimensionPixelSize(R.dimen.shop_item_radius);
        this.bounds = new RectF();
        this.clipPath = new Path();
    }
}
