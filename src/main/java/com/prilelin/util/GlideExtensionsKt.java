/*
 * Adds a Glide RequestListener that reduces the load outcome to a boolean: true when the drawable
 * is ready, false when loading fails. The builder returned by addListener is handed back so calls
 * can keep chaining, and the new listener is added alongside any existing ones instead of
 * replacing them.
 */
package com.prilelin.util;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GlideExtensionsKt {
  public static final RequestBuilder<Drawable> addBooleanListener(RequestBuilder<Drawable> requestBuilder, final Function1<? super Boolean, Unit> listener) {
    Intrinsics.checkParameterIsNotNull(requestBuilder, "receiver$0");
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    RequestBuilder withListener = requestBuilder.addListener((RequestListener)(new RequestListener() {
      @Override
      public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Bridges the raw listener signature to the typed method; the cast relies on the builder
        // loading Drawables.
        return this.handleResourceReady((Drawable)resource, model, target, dataSource, isFirstResource);
      }

      public boolean handleResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        listener.invoke(true);
        // Returning false keeps Glide's normal handling, so the target still receives the
        // resource, or the error drawable on failure.
        return false;
      }

      @Override
      public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        listener.invoke(false);
        return false;
      }
    }));
    Intrinsics.checkExpressionValueIsNotNull(withListener, "this.addListener(requestListener)");
    return withListener;
  }
}
