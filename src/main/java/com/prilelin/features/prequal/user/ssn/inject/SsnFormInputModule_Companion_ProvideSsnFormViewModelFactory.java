/*
 * Dagger factory that produces the SSN form MVI view model. It calls provideSsnFormViewModel on a
 * held Companion instance, taking a view-model factory and the fragment from their providers on
 * each get. Both get and the static proxy check the result with Preconditions.checkNotNull, which
 * throws NullPointerException with the shown message if the method returns null. No result is
 * cached here, so every get goes back through the companion method.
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

public final class SsnFormInputModule_Companion_ProvideSsnFormViewModelFactory implements Factory<MviContract.MviViewModel<SsnFormIntent, SsnFormViewState>> {
  /**
   * The companion whose method is invoked. Unlike the sibling factory, this one calls through an
   * instance rather than the static method on the outer class.
   */
  private final SsnFormInputModule.Companion module;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<SsnFormFragment> fragmentProvider;

  public SsnFormInputModule_Companion_ProvideSsnFormViewModelFactory(
      SsnFormInputModule.Companion module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<SsnFormFragment> fragmentProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MviContract.MviViewModel<SsnFormIntent, SsnFormViewState> get() {
    return Preconditions.checkNotNull(
        module.provideSsnFormViewModel(factoryProvider.get(), fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SsnFormInputModule_Companion_ProvideSsnFormViewModelFactory
      create(SsnFormInputModule.Companion module,
          Provider<ViewModelProvider.Factory> factoryProvider,
          Provider<SsnFormFragment> fragmentProvider) {
    // Static entry point equivalent to the constructor, taking the companion and both providers.
    return new SsnFormInputModule_Companion_ProvideSsnFormViewModelFactory(
        module, factoryProvider, fragmentProvider);
  }

  /** Proxies {@link SsnFormInputModule.Companion#provideSsnFormViewModel(ViewModelProvider.Factory,SsnFormFragment)}. */
  public static MviContract.MviViewModel<SsnFormIntent, SsnFormViewState> proxyProvideSsnFormViewModel(SsnFormInputModule.Companion instance,
      ViewModelProvider.Factory factory,
      SsnFormFragment fragment) {
    // Same as get, but the companion, factory and fragment are passed in directly instead of
    // coming from providers.
    return Preconditions.checkNotNull(
        instance.provideSsnFormViewModel(factory, fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
