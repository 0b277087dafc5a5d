/*
 * Declares color lookup by resource id, plus a factory that hands out one shared
 * ResourcesColorProvider held in a static field. The first getInstance call builds it from the
 * Resources passed in. Every later call returns that same object.
 */
package com.prilelin.android.common.resources;

import android.content.res.Resources;
import android.support.annotation.ColorRes;

import kotlin.jvm.internal.Intrinsics;

public interface ColorProvider {
  final ColorProvider.ColorProviderFactory factory = ColorProvider.ColorProviderFactory.INSTANCE;
  int getColor(@ColorRes int id);

  public static final class ColorProviderFactory {
    static final ColorProvider.ColorProviderFactory INSTANCE;
    private static ColorProvider instance;

    public final ColorProvider getInstance(Resources resources) {
      Intrinsics.checkParameterIsNotNull(resources, "resources");
      // Later calls reuse the first provider even when passed a different Resources object, which
      // is then only null-checked.
      if((ColorProvider.ColorProviderFactory.instance == null)) {
        ColorProvider.ColorProviderFactory.instance = new ResourcesColorProvider(resources);
      }

      ColorProvider instance = ColorProvider.ColorProviderFactory.instance;
      if(instance == null) {
        Intrinsics.throwNpe();
      }

      return instance;
    }

    private ColorProviderFactory() {
    }

    static {
      ColorProviderFactory factory = new ColorProviderFactory();
      INSTANCE = factory;
    }
  }
}
