/*
 * Joins the color, drawable and string interfaces into one type. Its factory caches one
 * CompositeResourceProvider built from the three other factories. Since each of those caches its
 * own instance, the composite wraps the same objects that direct calls to those factories return.
 */
package com.prilelin.android.common.resources;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public interface ResourceProvider extends ColorProvider, DrawableProvider, StringProvider {
  final ResourceProvider.ResourceProviderFactory resourceProviderFactory = ResourceProvider.ResourceProviderFactory.INSTANCE;

  public static final class ResourceProviderFactory {
    static final ResourceProvider.ResourceProviderFactory INSTANCE;
    private static ResourceProvider instance;

    public final ResourceProvider getInstance(Resources resources) {
      Intrinsics.checkParameterIsNotNull(resources, "resources");
      if((ResourceProvider.ResourceProviderFactory.instance == null)) {
        // If any of the three factories was first called with other Resources, the composite wraps
        // that earlier object rather than one built from this argument.
        ResourceProvider.ResourceProviderFactory.instance = new CompositeResourceProvider(StringProvider.factory.getInstance(resources), ColorProvider.factory.getInstance(resources), DrawableProvider.factory.getInstance(resources));
      }

      ResourceProvider instance = ResourceProvider.ResourceProviderFactory.instance;
      if(instance == null) {
        Intrinsics.throwNpe();
      }

      return instance;
    }

    private ResourceProviderFactory() {
    }

    static {
      ResourceProviderFactory factory = new ResourceProviderFactory();
      INSTANCE = factory;
    }
  }
}
