/*
 * Supplies a FragmentActivity for injection: each get call takes the SupportActivity from its
 * provider and passes it through SupportActivityModule.provideActivity. proxyProvideActivity turns
 * a null result into a NullPointerException carrying the quoted message, so consumers never
 * receive null.
 */
package com.prilelin.features.support;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportActivityModule_ProvideActivityFactory implements  Factory<FragmentActivity> {
  private  final Provider<SupportActivity> supportActivityProvider;

  public SupportActivityModule_ProvideActivityFactory(Provider<SupportActivity> supportActivityProvider) {
    this.supportActivityProvider = supportActivityProvider;
  }

  @Override 
  public FragmentActivity get() {
    // The provider is called on every get, so nothing is cached in this factory.
    return proxyProvideActivity(supportActivityProvider.get());
  }

  public static SupportActivityModule_ProvideActivityFactory create(Provider<SupportActivity> supportActivityProvider) {
    return new SupportActivityModule_ProvideActivityFactory (supportActivityProvider);
  }

  /**
   * Proxies {@link SupportActivityModule#provideActivity(SupportActivity)}.
   */
  public static FragmentActivity proxyProvideActivity(SupportActivity supportActivity) {
    return Preconditions.checkNotNull(
        SupportActivityModule.provideActivity(supportActivity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
