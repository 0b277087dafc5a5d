/*
 * Supplies, as a Dagger Factory, the Provider2 from ApplicationModule.provideAppInfo, which
 * returns Provider2.holder.getProvider(). It rejects a null result with a NullPointerException,
 * and the static proxy makes the same check.
 */
package com.prilelin.di;

import com.prilelin.common.util.Provider2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCommonUFactory implements Factory<Provider2> {
  /**
   * The factory is stateless, so this one instance serves every create() call.
   */
  private static final ProvideCommonUFactory INSTANCE = new ProvideCommonUFactory();

  @Override
  public Provider2 get() {
    return Preconditions.checkNotNull(
        ApplicationModule.provideAppInfo(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideCommonUFactory create() {
    return INSTANCE;
  }

  /** Proxies {@link ApplicationModule#provideAppInfo()}. */
  public static Provider2 proxyProvideAppInfo() {
    return Preconditions.checkNotNull(
        ApplicationModule.provideAppInfo(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
