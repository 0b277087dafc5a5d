/*
 * Supplies, as a Dagger Factory, the ImageLoader from ApplicationModule.provideCommonBAlt, which
 * is AvatarImageLoader.INSTANCE, and rejects null with a NullPointerException. It wraps
 * provideCommonBAlt, while ProvideCommonCFactory wraps provideCommonB.
 */
package com.prilelin.di;

import com.prilelin.android.common.image.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCommonBFactory implements Factory<ImageLoader> {
  /**
   * The factory holds no state, so create() returns this one shared instance.
   */
  private static final ProvideCommonBFactory INSTANCE = new ProvideCommonBFactory();

  @Override
  public ImageLoader get() {
    return Preconditions.checkNotNull(
        ApplicationModule.provideCommonBAlt(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideCommonBFactory create() {
    return INSTANCE;
  }

  /** Proxies {@link ApplicationModule#provideCommonBAlt()}. */
  public static ImageLoader proxyProvideCommonBAlt() {
    return Preconditions.checkNotNull(
        ApplicationModule.provideCommonBAlt(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
