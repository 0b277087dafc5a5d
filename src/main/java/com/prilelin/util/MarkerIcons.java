/*
 * Draws a drawable resource, loaded through AppCompat so vector drawables also work, into a bitmap
 * and sets it as a map marker's icon.
 */
package com.prilelin.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatDrawableManager;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import org.jetbrains.annotations.NotNull;

public final class MarkerIcons {
    @NotNull
    public static final MarkerOptions addDrawableMarker(@NotNull MarkerOptions options, @DrawableRes int icon, @NotNull Context ctx) {
        Drawable drawable = AppCompatDrawableManager.get().getDrawable(ctx, icon);
        // The bitmap takes the drawable's intrinsic size; a drawable reporting no size (-1) makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must cover the canvas, or the drawable draws at whatever bounds it had
        // before.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
    }

}
