/*
 * Supplies, as a Dagger Factory, the ImageLoader from ApplicationModule.provideCommonB, which is
 * CachedImageLoader.INSTANCE, and rejects null with a NullPointerException. It wraps
 * provideCommonB, while ProvideCommonBFactory wraps provideCommonBAlt.
 */
package com.prilelin.di;

import com.prilelin.android.common.image.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCommonCFactory implements Factory<ImageLoader> {
  /**
   * The factory holds no state, so create() returns this one shared instance.
   */
  private static final ProvideCommonCFactory INSTANCE = new ProvideCommonCFactory();

  @Override
  public ImageLoader get() {
    return Preconditions.checkNotNull(
        ApplicationModule.provideCommonB(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideCommonCFactory create() {
    return INSTANCE;
  }

  /** Proxies {@link ApplicationModule#provideCommonB()}. */
  public static ImageLoader proxyProvideCommonB() {
    return Preconditions.checkNotNull(
        ApplicationModule.provideCommonB(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
