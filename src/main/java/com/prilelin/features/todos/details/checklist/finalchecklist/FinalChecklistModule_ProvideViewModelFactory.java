/*
 * Adapts FinalChecklistModule.provideViewModel to Dagger's Factory. get() resolves the
 * ViewModelProvider factory and the activity from their providers, calls the module method and
 * rejects a null result.
 */
package com.prilelin.features.todos.details.checklist.finalchecklist;

import android.arch.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FinalChecklistModule_ProvideViewModelFactory implements Factory<FinalChecklistViewModel> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<FinalChecklistActivity> activityProvider;

  public FinalChecklistModule_ProvideViewModelFactory(Provider<ViewModelProvider.Factory> factoryProvider, Provider<FinalChecklistActivity> activityProvider) {
    this.factoryProvider = factoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public FinalChecklistViewModel get() {
    // Providers are resolved on every get(). Repeated calls for the same activity still return the
    // same view model, because ViewModelProviders keeps it in that activity's store.
    return proxyProvideViewModel(factoryProvider.get(), activityProvider.get());
  }

  public static FinalChecklistModule_ProvideViewModelFactory create(Provider<ViewModelProvider.Factory> factoryProvider, Provider<FinalChecklistActivity> activityProvider) {
    return new FinalChecklistModule_ProvideViewModelFactory(factoryProvider, activityProvider);
  }

  public static FinalChecklistViewModel proxyProvideViewModel(ViewModelProvider.Factory factory, FinalChecklistActivity activity) {
    // checkNotNull throws a NullPointerException with this message if provideViewModel returns
    // null, so consumers never receive a null view model.
    return Preconditions.checkNotNull(FinalChecklistModule.provideViewModel(factory, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
