/*
 * Supplies the signing view model by taking a ViewModelProvider.Factory and the FragmentActivity
 * from their providers and passing them to SignWithDocusignModule.provideViewModel, which scopes
 * the view model to that activity. The static proxy adds a non-null check, and create wraps the
 * two providers in a new factory.
 */
package com.prilelin.features.todos.details.signing.di;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.FragmentActivity;

import com.prilelin.features.todos.details.signing.presentation.SignWithDocusignViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignWithDocusignModule_ProvideViewModelFactory
    implements Factory<SignWithDocusignViewModel> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  /**
   * The activity decides the view model's lifetime; passing the same activity returns the stored
   * instance, not a new one.
   */
  private final Provider<FragmentActivity> fragmentActivityProvider;

  public SignWithDocusignModule_ProvideViewModelFactory(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<FragmentActivity> fragmentActivityProvider) {
    this.factoryProvider = factoryProvider;
    this.fragmentActivityProvider = fragmentActivityProvider;
  }

  @Override
  public SignWithDocusignViewModel get() {
    // Both providers are queried on every get, yet repeated calls with one activity still share a
    // single view model.
    return proxyProvideViewModel(factoryProvider.get(), fragmentActivityProvider.get());
  }

  public static SignWithDocusignModule_ProvideViewModelFactory create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<FragmentActivity> fragmentActivityProvider) {
    return new SignWithDocusignModule_ProvideViewModelFactory(
        factoryProvider, fragmentActivityProvider);
  }

  public static SignWithDocusignViewModel proxyProvideViewModel(
      ViewModelProvider.Factory factory, FragmentActivity fragmentActivity) {
    return Preconditions.checkNotNull(
        SignWithDocusignModule.provideViewModel(factory, fragmentActivity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
