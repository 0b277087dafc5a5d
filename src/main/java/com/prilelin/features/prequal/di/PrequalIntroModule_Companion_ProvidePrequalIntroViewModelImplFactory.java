/*
 * Supplies the intro screen's MviViewModel, typed to PrequalIntroIntent and PrequalIntroViewState,
 * as a Dagger Factory. get() reads the current FragmentActivity and ViewModelProvider.Factory from
 * its providers. It passes them, with the held PrequalIntroModule.Companion, to the static proxy,
 * which calls providePrequalIntroViewModelImpl and rejects null.
 */
package com.prilelin.features.prequal.di;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.FragmentActivity;

import com.prilelin.features.prequal.intro.ui.PrequalIntroIntent;
import com.prilelin.features.prequal.intro.ui.PrequalIntroViewState;
import com.prilelin.mvi.MviContract.MviViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrequalIntroModule_Companion_ProvidePrequalIntroViewModelImplFactory implements Factory<MviViewModel<PrequalIntroIntent, PrequalIntroViewState>> {
  private final Provider<FragmentActivity> activityProvider;

  /**
   * ViewModelProvider.Factory passed through unchanged to providePrequalIntroViewModelImpl
   * together with the activity.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final PrequalIntroModule.Companion module;

  public PrequalIntroModule_Companion_ProvidePrequalIntroViewModelImplFactory(
      PrequalIntroModule.Companion module, Provider<FragmentActivity> activityProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public MviViewModel<PrequalIntroIntent, PrequalIntroViewState> get() {
    // Both providers are queried on every call, so whatever activity and factory they supply at
    // that moment reach the module.
    return proxyProvidePrequalIntroViewModelImpl(module, activityProvider.get(), factoryProvider.get());
  }

  public static PrequalIntroModule_Companion_ProvidePrequalIntroViewModelImplFactory create(PrequalIntroModule.Companion module, Provider<FragmentActivity> activityProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PrequalIntroModule_Companion_ProvidePrequalIntroViewModelImplFactory(module, activityProvider, factoryProvider);
  }

  public static MviViewModel<PrequalIntroIntent, PrequalIntroViewState> proxyProvidePrequalIntroViewModelImpl(PrequalIntroModule.Companion instance, FragmentActivity activity, ViewModelProvider.Factory factory) {
    // A null from the module becomes a NullPointerException carrying this message rather than a
    // null view model.
    return Preconditions.checkNotNull(instance.providePrequalIntroViewModelImpl(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
