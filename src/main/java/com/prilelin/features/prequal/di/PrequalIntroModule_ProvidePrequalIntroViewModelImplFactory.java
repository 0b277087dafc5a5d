/*
 * Supplies the intro screen's MviViewModel through the static
 * PrequalIntroModule.providePrequalIntroViewModelImpl. get() takes the current FragmentActivity
 * and ViewModelProvider.Factory from two providers and hands them to the static proxy. The proxy
 * rejects a null result.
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

public final class PrequalIntroModule_ProvidePrequalIntroViewModelImplFactory implements Factory<MviViewModel<PrequalIntroIntent, PrequalIntroViewState>> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PrequalIntroModule_ProvidePrequalIntroViewModelImplFactory(
      Provider<FragmentActivity> activityProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public MviViewModel<PrequalIntroIntent, PrequalIntroViewState> get() {
    // Both providers are read on each call; the activity comes first, matching the proxy's
    // parameter order.
    return proxyProvidePrequalIntroViewModelImpl(activityProvider.get(), factoryProvider.get());
  }

  public static PrequalIntroModule_ProvidePrequalIntroViewModelImplFactory create(Provider<FragmentActivity> activityProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PrequalIntroModule_ProvidePrequalIntroViewModelImplFactory(activityProvider, factoryProvider);
  }

  public static MviViewModel<PrequalIntroIntent, PrequalIntroViewState> proxyProvidePrequalIntroViewModelImpl(FragmentActivity activity, ViewModelProvider.Factory factory) {
    // A null return from the module raises NullPointerException with this message, so get() never
    // returns null.
    return Preconditions.checkNotNull(PrequalIntroModule.providePrequalIntroViewModelImpl(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
