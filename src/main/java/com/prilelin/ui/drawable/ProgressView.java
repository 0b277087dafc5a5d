/*
 * Draws a spinning three-quarter ring stroked with a sweep gradient that fades from the accent
 * colour through blue to transparent. The constructor sets up the stroke paint, the colour stops
 * and the stroke width, and starts a rotate animation. onSizeChanged fits the arc's bounds to the
 * view and rebuilds the gradient around the new centre, and onDraw strokes the arc. setVisibility
 * restarts the animation when the view is shown and clears it otherwise.
 */
package com.prilelin.ui.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.prilelin.ui.R;

public final class ProgressView extends View {

    private final RectF bounds;

    private final Paint paint;

    private final int[] colors;

    private final float[] positions;

    private final float strokeWidth;

    @Override
    protected void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
        // The stroke is centred on the arc's path, so subtracting its width keeps it inside the
        // view: for 100x80 with stroke 8, the diameter is 72 and the radius 36, so the outer edge
        // sits 36 + 4 = 40 from the centre.
        final float diameter = Math.min(width, height) - strokeWidth;
        final float radius = diameter / 2;

        final float centerX = width / 2f;
        final float centerY = height / 2f;

        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        // The gradient is tied to the centre point, so it is rebuilt on every size change. The
        // stops 0, .5 and .75 line up with the 270-degree arc, which ends at 0.75 of a full sweep,
        // exactly where the colour reaches transparent.
        final Shader gradient = new SweepGradient(centerX, centerY, colors, positions);
        final Matrix matrix = new Matrix();
        // A rotation of 0 keeps the gradient's start at the 3 o'clock direction, which is also
        // where drawArc's start angle 0 lies.
        matrix.setRotate(0, centerX, centerY);
        gradient.setLocalMatrix(matrix);
        paint.setShader(gradient);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // Starts at 0 degrees and sweeps 270 degrees clockwise. With useCenter false the ring
        // stays open rather than being drawn as a wedge.
        canvas.drawArc(bounds, 0, 270, false, paint);
    }

    @Override
    public void setVisibility(final int visibility) {
        // The animation is changed before the superclass call, so the spin restarts every time the
        // view is set visible.
        if (visibility == VISIBLE) {
            startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotate));
        } else {
            clearAnimation();
        }
        super.setVisibility(visibility);
    }

    public ProgressView(final Context context) {
        this(context, null, 0);
    }

    public ProgressView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();

        final Resources res = getResources();
        colors = new int[]{
                res.getColor(R.color.brand_accent),
                res.getColor(R.color.blinker_blue),
                res.getColor(R.color.transparent)
        };
        positions = new float[]{
                0,
                .5f,
                .75f
        };

        strokeWidth = getResources().getDimension(R.dimen.progress_stroke_width);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        // Starting here makes a view that is visible from inflation spin without any call to
        // setVisibility.
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate));
    }
}
