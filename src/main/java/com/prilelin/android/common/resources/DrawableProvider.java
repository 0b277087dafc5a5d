/*
 * Declares no lookup methods of its own, and pairs with a factory that lazily creates one shared
 * ResourcesDrawableProvider and returns it on every call. Only the Resources from the first
 * getInstance call is kept. Later arguments are checked for null but otherwise ignored.
 */
package com.prilelin.android.common.resources;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public interface DrawableProvider {
  final DrawableProvider.DrawableProviderFactory factory = DrawableProvider.DrawableProviderFactory.INSTANCE;

  public static final class DrawableProviderFactory {
    static final DrawableProvider.DrawableProviderFactory INSTANCE;
    private static DrawableProvider instance;

    public final DrawableProvider getInstance(Resources resources) {
      Intrinsics.checkParameterIsNotNull(resources, "resources");
      if((DrawableProvider.DrawableProviderFactory.instance == null)) {
        DrawableProvider.DrawableProviderFactory.instance = new ResourcesDrawableProvider(resources);
      }

      DrawableProvider instance = DrawableProvider.DrawableProviderFactory.instance;
      if(instance == null) {
        Intrinsics.throwNpe();
      }

      return instance;
    }

    private DrawableProviderFactory() {
    }

    static {
      DrawableProviderFactory factory = new DrawableProviderFactory();
      INSTANCE = factory;
    }
  }
}
