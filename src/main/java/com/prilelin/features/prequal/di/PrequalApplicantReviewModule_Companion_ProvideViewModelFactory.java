/*
 * Dagger factory that produces the review MVI view model by calling provideViewModel on a
 * PrequalApplicantReviewModule.Companion instance. Each get pulls an activity and a
 * ViewModelProvider.Factory from its providers and passes them to proxyProvideViewModel, which
 * rejects a null result. Nothing is cached here; callers get the same instance only because of the
 * ViewModelProvider lookup.
 */
package com.prilelin.features.prequal.di;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.FragmentActivity;

import com.prilelin.features.prequal.review.ui.ReviewApplicantViewIntent;
import com.prilelin.features.prequal.review.ui.ReviewApplicantViewState;
import com.prilelin.mvi.MviContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrequalApplicantReviewModule_Companion_ProvideViewModelFactory implements Factory<MviContract.MviViewModel<ReviewApplicantViewIntent, ReviewApplicantViewState>> {
  private final PrequalApplicantReviewModule.Companion module;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PrequalApplicantReviewModule_Companion_ProvideViewModelFactory(
      PrequalApplicantReviewModule.Companion module,
      Provider<FragmentActivity> activityProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Reads both providers on every call, so their scoping decides whether the same activity is used
   * each time.
   */
  @Override
  public MviContract.MviViewModel<ReviewApplicantViewIntent, ReviewApplicantViewState> get() {
    return proxyProvideViewModel(module, activityProvider.get(), factoryProvider.get());
  }

  /**
   * Static creation entry point, equivalent to the constructor.
   */
  public static PrequalApplicantReviewModule_Companion_ProvideViewModelFactory create(
      PrequalApplicantReviewModule.Companion module,
      Provider<FragmentActivity> activityProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PrequalApplicantReviewModule_Companion_ProvideViewModelFactory(module, activityProvider, factoryProvider);
  }

  /**
   * Calls the module method directly and fails with the given message if it returns null, since
   * the binding is not declared nullable.
   */
  public static MviContract.MviViewModel<ReviewApplicantViewIntent, ReviewApplicantViewState> proxyProvideViewModel(
      PrequalApplicantReviewModule.Companion instance,
      FragmentActivity activity,
      ViewModelProvider.Factory factory) {
    return Preconditions.checkNotNull(instance.provideViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
