/*
 * Loads an image URL into an ImageView through Glide with full disk caching, and applies no
 * placeholder or crop. There is one shared instance, and `invoke` delegates to `loadImage`. The
 * outcome goes as a Boolean to a static callback that `setOnLoaded` replaces. This callback is
 * separate from AvatarImageLoader's and starts as a listener that ignores the result.
 */
package com.prilelin.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.prilelin.android.common.image.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Image loader that loads an image from the URL or a cached version if available.
 */
public final class CachedImageLoader implements ImageLoader {
    public static final CachedImageLoader INSTANCE = new CachedImageLoader();
    /**
     * Static and shared by every caller. Replacing it affects only loads that start afterwards.
     */
    private static Function1<? super Boolean, Unit> loadedCallback = CachedImageDefaultListener.INSTANCE;

    @Override
    public Unit invoke(String url, ImageView imageView) {
        CachedImageLoader.this.loadImage(url, imageView);
        return Unit.INSTANCE;
    }

    public void loadImage(String url, ImageView imageView) {
        Intrinsics.checkParameterIsNotNull(imageView, "imageView");

        // DiskCacheStrategy.ALL keeps both the fetched source data and the decoded, transformed
        // result on disk. A repeat load of the same URL can then skip the network.
        RequestBuilder<Drawable> request = Glide.with(imageView)
                .load(url)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL));
        // The callback value is captured here, when the request is built.
        GlideExtensionsKt.addBooleanListener(request, loadedCallback)
                .into(imageView);
    }

    @Override
    public void setOnLoaded(Function1<? super Boolean, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        loadedCallback = listener;
    }

    private CachedImageLoader() {
        super();
    }
}
