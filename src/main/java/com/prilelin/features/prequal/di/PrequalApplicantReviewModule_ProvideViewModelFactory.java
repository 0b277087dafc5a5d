/*
 * Dagger factory for the review MVI view model. Unlike the Companion-based factory, it keeps no
 * module instance and calls the static PrequalApplicantReviewModule.provideViewModel, which
 * forwards to the Companion. get reads the activity and ViewModelProvider.Factory providers on
 * each call, and create is a static shortcut for the constructor.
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

public final class PrequalApplicantReviewModule_ProvideViewModelFactory implements Factory<MviContract.MviViewModel<ReviewApplicantViewIntent, ReviewApplicantViewState>> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PrequalApplicantReviewModule_ProvideViewModelFactory(
      Provider<FragmentActivity> activityProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public MviContract.MviViewModel<ReviewApplicantViewIntent, ReviewApplicantViewState> get() {
    return proxyProvideViewModel(activityProvider.get(), factoryProvider.get());
  }

  public static PrequalApplicantReviewModule_ProvideViewModelFactory create(
      Provider<FragmentActivity> activityProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PrequalApplicantReviewModule_ProvideViewModelFactory(activityProvider, factoryProvider);
  }

  /**
   * Throws with this message if the module returns null; otherwise it returns what
   * ViewModelProviders gives, which is created through the factory only on the first request for
   * this activity.
   */
  public static MviContract.MviViewModel<ReviewApplicantViewIntent, ReviewApplicantViewState> proxyProvideViewModel(
      FragmentActivity activity,
      ViewModelProvider.Factory factory) {
    return Preconditions.checkNotNull(PrequalApplicantReviewModule.provideViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
