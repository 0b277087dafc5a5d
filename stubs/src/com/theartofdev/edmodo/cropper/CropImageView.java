// Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo, not served), written from the app's callers: shows a bitmap with a crop window that can be dragged, and crops it.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    public enum CropShape { RECTANGLE, OVAL }

    public enum ScaleType { FIT_CENTER }

    private final Matrix imageMatrix = new Matrix();
    private final RectF cropRect = new RectF();
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private CropShape cropShape = CropShape.RECTANGLE;
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1, aspectRatioY = 1;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlayPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetCropRect();
    }

    /** Only FIT_CENTER is drawn. */
    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        resetCropRect();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        resetCropRect();
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    public void rotateImage(int degrees) {
        if (bitmap == null) return;
        Matrix rotation = new Matrix();
        rotation.postRotate(degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true));
    }

    /** The part of the bitmap under the crop window, in a bitmap of its own that the caller may recycle. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) return null;
        int left = Math.round(cropRect.left), top = Math.round(cropRect.top);
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top,
                Math.max(1, Math.min(Math.round(cropRect.width()), bitmap.getWidth() - left)),
                Math.max(1, Math.min(Math.round(cropRect.height()), bitmap.getHeight() - top)));
        return cropped == bitmap ? bitmap.copy(bitmap.getConfig(), false) : cropped; // the whole of an immutable bitmap is itself
    }

    /** The largest window of the aspect ratio (or the whole image), centred, in bitmap pixels. */
    private void resetCropRect() {
        if (bitmap != null) {
            float width = bitmap.getWidth(), height = bitmap.getHeight();
            if (fixedAspectRatio) {
                float ratio = (float) aspectRatioX / aspectRatioY;
                if (width / height > ratio) width = height * ratio; else height = width / ratio;
            }
            cropRect.set(0, 0, width, height);
            cropRect.offset((bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0) return;
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        canvas.drawBitmap(bitmap, imageMatrix, null);
        RectF window = new RectF();
        imageMatrix.mapRect(window, cropRect);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (cropShape == CropShape.OVAL) outside.addOval(window, Path.Direction.CW); else outside.addRect(window, Path.Direction.CW);
        canvas.drawPath(outside, overlayPaint);
        if (cropShape == CropShape.OVAL) canvas.drawOval(window, borderPaint); else canvas.drawRect(window, borderPaint);
    }

    /** Dragging moves the crop window over the image. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        // The drag only moves the window, held inside the bitmap, and never resizes it or zooms
        // the image, unlike the library's view, where the edges and corners of the crop window can
        // be dragged to resize it.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
            float dx = (event.getX() - lastX) / scale, dy = (event.getY() - lastY) / scale;
            dx = Math.max(-cropRect.left, Math.min(dx, bitmap.getWidth() - cropRect.right));
            dy = Math.max(-cropRect.top, Math.min(dy, bitmap.getHeight() - cropRect.bottom));
            cropRect.offset(dx, dy);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
