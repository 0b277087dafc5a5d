/*
 * Dagger factory that produces the SSN form MVI view model through the static
 * SsnFormInputModule.provideSsnFormViewModel, which itself forwards to the companion. Each get
 * pulls a view-model factory and the fragment from their providers and keeps nothing between
 * calls. A null result from the module method causes Preconditions.checkNotNull to throw
 * NullPointerException with the shown message, in both get and the static proxy.
 */
package com.prilelin.features.prequal.user.ssn.inject;

import android.arch.lifecycle.ViewModelProvider;

import com.prilelin.features.prequal.user.ssn.view.SsnFormFragment;
import com.prilelin.features.prequal.user.ssn.view.SsnFormIntent;
import com.prilelin.features.prequal.user.ssn.view.SsnFormViewState;
import com.prilelin.mvi.MviContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SsnFormInputModule_ProvideSsnFormViewModelFactory implements Factory<MviContract.MviViewModel<SsnFormIntent, SsnFormViewState>> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<SsnFormFragment> fragmentProvider;

  public SsnFormInputModule_ProvideSsnFormViewModelFactory(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<SsnFormFragment> fragmentProvider) {
    this.factoryProvider = factoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MviContract.MviViewModel<SsnFormIntent, SsnFormViewState> get() {
    // Needs no module instance, because the method called here is static on the outer class.
    return Preconditions.checkNotNull(
        SsnFormInputModule.provideSsnFormViewModel(
            factoryProvider.get(), fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SsnFormInputModule_ProvideSsnFormViewModelFactory
      create(Provider<ViewModelProvider.Factory> factoryProvider,
          Provider<SsnFormFragment> fragmentProvider) {
    return new SsnFormInputModule_ProvideSsnFormViewModelFactory(factoryProvider, fragmentProvider);
  }

  /** Proxies {@link SsnFormInputModule#provideSsnFormViewModel(ViewModelProvider.Factory,SsnFormFragment)}. */
  public static MviContract.MviViewModel<SsnFormIntent, SsnFormViewState> proxyProvideSsnFormViewModel(
      ViewModelProvider.Factory factory, SsnFormFragment fragment) {
    // Same lookup as get, but with the factory and fragment passed in directly rather than taken
    // from providers.
    return Preconditions.checkNotNull(
        SsnFormInputModule.provideSsnFormViewModel(factory, fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
