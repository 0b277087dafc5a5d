/*
 * Builds a ViewModelFactory from a map that pairs ViewModel classes with their providers. The map
 * is resolved from its own provider on every get(), and a new ViewModelFactory wraps it. Unlike
 * the pref factories in this package, this one does no null check.
 */
package com.prilelin.di.viewmodel;

import android.arch.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryFactory implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  @Override
  public ViewModelFactory get() {
    return createViewModelFactory();
  }

  public ViewModelFactoryFactory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  public ViewModelFactory createViewModelFactory() {
    return new ViewModelFactory(viewModelsProvider.get());
  }

  public static ViewModelFactoryFactory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    return new ViewModelFactoryFactory(viewModelsProvider);
  }
}
