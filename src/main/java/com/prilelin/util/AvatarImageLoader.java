/*
 * Loads an image URL into an ImageView through Glide, cropped to a circle, with the same
 * placeholder drawable shown while loading, on error and when the URL is null. There is one shared
 * instance, and `invoke` just delegates to `loadAvatar`. Each request reports its outcome as a
 * Boolean to a callback kept in a static field, which `setOnLoaded` replaces for later loads.
 */
package com.prilelin.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.prilelin.R;
import com.prilelin.android.common.image.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarImageLoader implements ImageLoader {
    public static final AvatarImageLoader INSTANCE = new AvatarImageLoader();
    /**
     * Static, so every caller shares one callback. It starts as a listener that ignores the
     * result.
     */
    private static Function1<? super Boolean, Unit> loadedCallback = DefaultBooleanListener.INSTANCE;

    @Override
    public Unit invoke(String url, ImageView imageView) {
        AvatarImageLoader.this.loadAvatar(url, imageView);
        return Unit.INSTANCE;
    }

    private AvatarImageLoader() {
        super();
    }

    public void loadAvatar(String url, ImageView imageView) {
        Intrinsics.checkParameterIsNotNull(imageView, "imageView");

        RequestBuilder<Drawable> request = Glide.with(imageView)
                .load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_placeholder_avatar).error(R.drawable.ic_placeholder_avatar).fallback(R.drawable.ic_placeholder_avatar));
        // The callback is read when the request is built, so a later setOnLoaded does not reach
        // requests already started.
        GlideExtensionsKt.addBooleanListener(request, loadedCallback)
                .into(imageView);
    }

    @Override
    public void setOnLoaded(Function1<? super Boolean, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        loadedCallback = listener;
    }
}
