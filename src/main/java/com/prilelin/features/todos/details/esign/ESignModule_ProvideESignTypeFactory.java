/*
 * Supplies the e-sign type by asking the provider for the current ESignActivity and passing it to
 * ESignModule.provideESignType, which returns that activity's getESignType value.
 */
package com.prilelin.features.todos.details.esign;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ESignModule_ProvideESignTypeFactory implements Factory<ESignType> {
  private final Provider<ESignActivity> eSignActivityProvider;

  public ESignModule_ProvideESignTypeFactory(Provider<ESignActivity> eSignActivityProvider) {
    this.eSignActivityProvider = eSignActivityProvider;
  }

  @Override
  public ESignType get() {
    return proxyProvideESignType(eSignActivityProvider.get());
  }

  public static ESignModule_ProvideESignTypeFactory create(Provider<ESignActivity> eSignActivityProvider) {
    return new ESignModule_ProvideESignTypeFactory(eSignActivityProvider);
  }

  /** Proxies {@link ESignModule#provideESignType(ESignActivity)}. */
  public static ESignType proxyProvideESignType(ESignActivity eSignActivity) {
    // A null type from the activity is rejected here with a NullPointerException carrying this
    // message, so users of this factory never receive null.
    return Preconditions.checkNotNull(ESignModule.provideESignType(eSignActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
