/*
 * Configures the app-wide Glide module: every request defaults to RGB_565 decoding with hardware
 * bitmaps disallowed, and File models can also be loaded as ParcelFileDescriptor through Glide's
 * file-descriptor loader.
 */
package com.prilelin.util;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

@GlideModule
public class GlideConfig extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // PREFER_RGB_565 asks for two-byte pixels where the image allows it; these are only
        // defaults, which single requests may override.
        final RequestOptions options = new RequestOptions().format(DecodeFormat.PREFER_RGB_565).disallowHardwareConfig();
        builder.setDefaultRequestOptions(options);

        builder.setLogLevel(2);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
                            @NonNull Registry registry) {
        // append adds this loader after any already registered for the File to
        // ParcelFileDescriptor pair instead of replacing them.
        registry.append(File.class, ParcelFileDescriptor.class, new FileLoader.FileDescriptorFactory());
    }
}
