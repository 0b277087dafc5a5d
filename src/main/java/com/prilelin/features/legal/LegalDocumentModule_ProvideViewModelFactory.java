/*
 * Adapts LegalDocumentModule.provideViewModel to Dagger's Factory interface: get pulls the
 * activity and the ViewModelProvider.Factory from their providers at call time and forwards them,
 * while proxyProvideViewModel runs the same path with values already in hand. A null result fails
 * fast with NullPointerException rather than reaching an injection site.
 */
package com.prilelin.features.legal;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LegalDocumentModule_ProvideViewModelFactory implements Factory<LegalDocumentViewModel> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public LegalDocumentModule_ProvideViewModelFactory(Provider<FragmentActivity> activityProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public LegalDocumentViewModel get() {
    // Both providers are read anew on each call, and no instance is cached here; reuse comes from
    // the activity's ViewModelStore.
    return proxyProvideViewModel(activityProvider.get(), factoryProvider.get());
  }

  public static LegalDocumentModule_ProvideViewModelFactory create(
      Provider<FragmentActivity> activityProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new LegalDocumentModule_ProvideViewModelFactory(activityProvider, factoryProvider);
  }

  public static LegalDocumentViewModel proxyProvideViewModel(FragmentActivity activity,
      ViewModelProvider.Factory factory) {
    return Preconditions.checkNotNull(
        LegalDocumentModule.provideViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
