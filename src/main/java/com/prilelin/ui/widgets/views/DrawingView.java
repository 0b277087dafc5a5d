/*
 * Lets the user draw black freehand strokes on a white surface and save the result as a JPEG.
 * onSizeChanged allocates an off-screen bitmap and a canvas over it. Touch events build the
 * current stroke in a path, which onDraw paints over the bitmap until the finger lifts and
 * endStroke commits it into the bitmap. saveImage compresses that bitmap to a cache file and
 * passes the file's absolute path to imageSaveListener, while drawingListener fires on each move
 * event. Any method that touches the bitmap or canvas throws if it is called before the view has
 * been given a size.
 */
package com.prilelin.ui.widgets.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.prilelin.common.util.FileUtils;
import com.prilelin.ui.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DrawingView extends View {

    public static final Companion companion = new Companion(null);
    private final Paint paint = new Paint();
    /**
     * Used only when copying the backing bitmap to the screen.
     */
    private final Paint bitmapPaint = new Paint(Paint.DITHER_FLAG);
    /**
     * Holds only the stroke in progress; it is reset at the start and end of every stroke, so it
     * never contains lines that are already committed.
     */
    private final Path path = new Path();
    private float lastX;
    private float lastY;
    private Bitmap canvasBitmap;
    private Canvas canvas;

    /**
     * Starts as a shared no-op so onTouchEvent can invoke it without a null check; the setter
     * rejects null.
     */
    private Function0<Unit> drawingListener = (Function0) NoOpDrawingListener.instance;

    private Function1<? super String, Unit> imageSaveListener;


    public final Function0<Unit> getDrawingListener() {
        return this.drawingListener;
    }

    public final void setDrawingListener(Function0<Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        this.drawingListener = listener;
    }

    public final Function1<String, Unit> getImageSaveListener() {
        return (Function1<String, Unit>) this.imageSaveListener;
    }

    public final void setImageSaveListener(Function1<? super String, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        this.imageSaveListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every resize allocates a fresh bitmap of the new size, so anything drawn at the old size
        // is discarded rather than scaled.
        Bitmap createdBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Intrinsics.checkExpressionValueIsNotNull(createdBitmap, "Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)");
        this.canvasBitmap = createdBitmap;
        Bitmap bitmap = this.canvasBitmap;
        if (bitmap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("canvasBitmap");
        }

        this.canvas = new Canvas(bitmap);
        Canvas drawCanvas = this.canvas;
        if (drawCanvas == null) {
            Intrinsics.throwUninitializedPropertyAccessException("canvas");
        }

        // White is also the background the saved JPEG keeps.
        drawCanvas.drawColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        super.onDraw(canvas);
        Bitmap bitmap = this.canvasBitmap;
        if (bitmap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("canvasBitmap");
        }

        canvas.drawBitmap(bitmap, 0.0F, 0.0F, this.bitmapPaint);
        canvas.drawPath(this.path, this.paint);
    }

    private final void startStroke(float x, float y) {
        this.path.reset();
        this.path.moveTo(x, y);
        this.lastX = x;
        this.lastY = y;
    }

    // Smooths the stroke with a quadratic curve through the midpoint, ignoring tiny moves.
    private final void moveStroke(float x, float y) {
        float dx = Math.abs(x - this.lastX);
        float dy = Math.abs(y - this.lastY);
        // Example: from lastX 10, lastY 10, a move to 16, 12 has dx 6, so it adds a curve
        // controlled at 10, 10 and ending at the midpoint 13, 11. A move to 12, 13 has dx 2 and dy
        // 3 and is dropped without updating the last point, so small moves add up until one axis
        // reaches 4.
        if (dx >= (float)4 || dy >= (float)4) {
            Path strokePath = this.path;
            float controlX = this.lastX;
            float controlY = this.lastY;
            float previousX = this.lastX;
            float divisor = (float)2;
            strokePath.quadTo(controlX, controlY, (previousX + x) / divisor, (this.lastY + y) / divisor);
            this.lastX = x;
            this.lastY = y;
        }

    }

    private final void endStroke() {
        // Closes the gap from the last midpoint to the last accepted point, then draws the path
        // into the bitmap and clears it so onDraw does not paint it a second time.
        this.path.lineTo(this.lastX, this.lastY);
        Canvas drawCanvas = this.canvas;
        if (drawCanvas == null) {
            Intrinsics.throwUninitializedPropertyAccessException("canvas");
        }

        drawCanvas.drawPath(this.path, this.paint);
        this.path.reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        float x = event.getX();
        float y = event.getY();
        // Other actions, such as cancel, are ignored but still consumed.
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.startStroke(x, y);
                this.invalidate();
                break;
            case MotionEvent.ACTION_UP:
                this.endStroke();
                this.invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                this.moveStroke(x, y);
                this.invalidate();
                // Fires on every move event, even one that moveStroke dropped as too small.
                this.drawingListener.invoke();
        }

        // Returning true for every event, including ACTION_DOWN, keeps this view as the receiver
        // of the rest of the gesture.
        return true;
    }


    public final void saveImage() {
        Context context = this.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }

        String fileName = "signature";
        String extension = ".jpg";
        File file = FileUtils.createCacheFile(context, fileName, extension);

        try {
            Bitmap bitmap = this.canvasBitmap;
            if (bitmap == null) {
                Intrinsics.throwUninitializedPropertyAccessException("canvasBitmap");
            }

            try (FileOutputStream output = new FileOutputStream(file)) {
                // Quality 100 is the highest JPEG quality; the stream is closed before the
                // listener runs, so the file is complete when its path is handed on.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            }
            this.imageSaveListener.invoke(file.getAbsolutePath());
        } catch (Exception e) {
            // Any failure while writing is only printed, and in that case the listener is not
            // called.
            e.printStackTrace();
        }

    }

    public final void clear() {
        Canvas drawCanvas = this.canvas;
        if (drawCanvas == null) {
            Intrinsics.throwUninitializedPropertyAccessException("canvas");
        }

        // Refills the backing bitmap, which erases the committed strokes; the bitmap itself and
        // the view size are kept.
        drawCanvas.drawColor(-1);
        this.invalidate();
    }

    public DrawingView(Context context) {
        this(context, null, 0, 6, null);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public DrawingView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public DrawingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageSaveListener = (Function1) NoOpImageSaveListener.instance;
        // The brush is a round-capped, round-joined black stroke whose width comes from a
        // dimension resource; the same paint draws the live path and commits it.
        float strokeWidth = context.getResources().getDimension(R.dimen.stroke_width);
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setColor(Color.BLACK);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeWidth(strokeWidth);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
