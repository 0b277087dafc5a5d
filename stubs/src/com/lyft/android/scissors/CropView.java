// Stand-in for Scissors' CropView (com.lyft.android.scissors, not served), written from the app's callers: an image that fills the view, can be dragged, and is cropped to what the view shows.
package com.lyft.android.scissors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class CropView extends ImageView {
    public interface OnImageLoadListener {
        void onLoadSuccess();

        void onLoadFail();

        void setDefaultOrientation();
    }

    private OnImageLoadListener onImageLoadListener;
    private float panX, panY, lastX, lastY;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setOnImageLoadListener(OnImageLoadListener listener) {
        onImageLoadListener = listener;
    }

    public Bitmap getImageBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        panX = panY = 0;
        updateImageMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateImageMatrix();
    }

    /**
     * Only a one-finger drag moves the image here, with no pinch zoom, unlike Scissors' CropView,
     * which also zooms the image with a two-finger pinch.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            panX += event.getX() - lastX;
            panY += event.getY() - lastY;
            updateImageMatrix();
        }
        lastX = event.getX();
        lastY = event.getY();
        super.onTouchEvent(event);
        return true;
    }

    /** Scales the image to cover the view, centred, moved by the drag as far as the image reaches. */
    private void updateImageMatrix() {
        Bitmap bitmap = getImageBitmap();
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        float scale = Math.max((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float spareX = (bitmap.getWidth() * scale - getWidth()) / 2, spareY = (bitmap.getHeight() * scale - getHeight()) / 2;
        panX = Math.max(-spareX, Math.min(panX, spareX));
        panY = Math.max(-spareY, Math.min(panY, spareY));
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(panX - spareX, panY - spareY);
        setImageMatrix(matrix);
    }

    public Extensions extensions() {
        return new Extensions();
    }

    public class Extensions {
        /** Loads a path, URL or Uri into the view with Glide, then tells the load listener. */
        public void load(@Nullable Object model) {
            Glide.with(CropView.this).asBitmap().load(model).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    if (onImageLoadListener != null) onImageLoadListener.onLoadFail();
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    if (onImageLoadListener != null) post(onImageLoadListener::onLoadSuccess);
                    return false;
                }
            }).into(CropView.this);
        }

        public CropRequest crop() {
            return new CropRequest();
        }
    }

    public class CropRequest {
        private int quality = 100, offsetX, offsetY, maxWidth, maxHeight;
        private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

        public CropRequest quality(int quality) {
            this.quality = quality;
            return this;
        }

        /** Moves the cropped area from the view's bounds by these view pixels. */
        public CropRequest offset(int x, int y) {
            offsetX = x;
            offsetY = y;
            return this;
        }

        public CropRequest format(Bitmap.CompressFormat format) {
            this.format = format;
            return this;
        }

        /** Scales the cropped bitmap down to fit in this size. */
        public CropRequest maxSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        /** Crops what the view shows now and writes it to the file in the background. */
        public Future<Void> into(File file) {
            Bitmap cropped = crop();
            FutureTask<Void> task = new FutureTask<>(() -> {
                try (OutputStream out = new FileOutputStream(file)) {
                    cropped.compress(format, quality, out);
                }
                return null;
            });
            new Thread(task, "scissors-crop").start();
            return task;
        }

        private Bitmap crop() {
            Bitmap bitmap = getImageBitmap();
            if (bitmap == null) throw new IllegalStateException("No image to crop");
            Matrix inverse = new Matrix();
            getImageMatrix().invert(inverse);
            // The area cropped is the view's whole bounds moved by the offset, unlike Scissors'
            // CropView, which crops only its viewport, a window it draws over the image and sizes
            // by its viewport ratio; this stub neither draws nor sizes one.
            RectF area = new RectF(offsetX, offsetY, offsetX + getWidth(), offsetY + getHeight());
            inverse.mapRect(area);
            Rect bounds = new Rect();
            area.round(bounds);
            if (!bounds.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            Bitmap cropped = Bitmap.createBitmap(bitmap, bounds.left, bounds.top, bounds.width(), bounds.height());
            float scale = maxWidth > 0 && maxHeight > 0
                    ? Math.min(1f, Math.min((float) maxWidth / cropped.getWidth(), (float) maxHeight / cropped.getHeight())) : 1f;
            return scale < 1f ? Bitmap.createScaledBitmap(cropped, Math.round(cropped.getWidth() * scale), Math.round(cropped.getHeight() * scale), true) : cropped;
        }
    }
}
