package com.prilelin.todos.image.factory;

import android.content.Context;

import com.prilelin.camera.callbacks.PictureProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageCacheFactory implements Factory {

    private Provider<Context> contextProvider;

    public ImageCacheFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return this.createImageCache();
    }

    public PictureProcessor<String> createImageCache() {
        return provideImageCache(contextProvider.get());
    }

    public static PictureProcessor<String> provideImageCache(Context context) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null, so injected callers never receive null.
        return Preconditions.checkNotNull(
                TodoImageModule.provideImageCache(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
