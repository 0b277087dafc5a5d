/*
 * Glide transformation that paints the centred circular part of a bitmap into a square ARGB_8888
 * bitmap. The square's side is the shorter source edge. The requested outWidth and outHeight are
 * not used. The output bitmap is taken from the pool when one fits, and the result is wrapped so
 * it can go back to that same pool when released.
 */
package com.prilelin.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

/**
 * Transformation that crops a bitmap to a centered circle.
 */
public class CircleCropTransformation implements Transformation<Bitmap> {

    /**
     * Supplies the output bitmap and receives it back when the returned resource is recycled.
     */
    private BitmapPool bitmapPool;

    public CircleCropTransformation(Context context) {
        // Uses Glide's application-wide pool.
        this(Glide.get(context).getBitmapPool());
    }

    public CircleCropTransformation(BitmapPool pool) {
        this.bitmapPool = pool;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        // Example: a 300x200 source gives size 200, w 50 and h 0.
        int size = Math.min(source.getWidth(), source.getHeight());

        int w = (source.getWidth() - size) / 2;
        int h = (source.getHeight() - size) / 2;

        // The pool may have no bitmap of this size and config, so a new one is created in that
        // case.
        Bitmap squared = bitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
        if (squared == null) {
            squared = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(squared);
        Paint paint = new Paint();

        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        // Shifting the shader by (-w, -h) maps source pixel (w, h) to the square's origin. For
        // 300x200 it moves left by 50, so the middle 200 columns fill the square. The square
        // always fits inside the source, so CLAMP never has to extend the edges.
        if (w != 0 || h != 0) {
            // source isn't square, move to center
            Matrix matrix = new Matrix();
            matrix.setTranslate(-w, -h);
            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);

        // The circle is centred in the square and touches all four sides. Anti-aliasing smooths
        // its rim.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        return BitmapResource.obtain(squared, bitmapPool);
    }
}
