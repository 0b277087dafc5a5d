/*
 * Supplies the co-applicant MVI view model through the static
 * CoApplicantModule.provideCoAppInfoViewModel, which forwards to the Companion. Unlike the
 * companion-based factory, it holds no module instance, only providers for the activity and the
 * ViewModelProvider.Factory. On each get it resolves both providers and routes the call through
 * proxyProvideCoAppInfoViewModel.
 */
package com.prilelin.features.prequal.user.info.coapp.inject;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.FragmentActivity;

import com.prilelin.features.prequal.user.info.coapp.view.CoAppInfoContent;
import com.prilelin.features.prequal.user.info.coapp.view.CoApplicantIntent;
import com.prilelin.features.prequal.user.info.models.LCState;
import com.prilelin.mvi.MviContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoApplicantModule_ProvideCoAppInfoViewModelFactory implements Factory<MviContract.MviViewModel<CoApplicantIntent, LCState<CoAppInfoContent>>> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public CoApplicantModule_ProvideCoAppInfoViewModelFactory(
      Provider<FragmentActivity> activityProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public MviContract.MviViewModel<CoApplicantIntent, LCState<CoAppInfoContent>> get() {
    // Each call repeats the ViewModelProviders lookup. After the first call, that lookup returns
    // the activity's existing instance.
    return proxyProvideCoAppInfoViewModel(activityProvider.get(), factoryProvider.get());
  }

  /**
   * Stores the providers without calling them.
   */
  public static CoApplicantModule_ProvideCoAppInfoViewModelFactory
      create(Provider<FragmentActivity> activityProvider,
          Provider<ViewModelProvider.Factory> factoryProvider) {
    return new CoApplicantModule_ProvideCoAppInfoViewModelFactory(activityProvider, factoryProvider);
  }

  /** Proxies {@link CoApplicantModule#provideCoAppInfoViewModel(FragmentActivity, ViewModelProvider.Factory)}. */
  public static MviContract.MviViewModel<CoApplicantIntent, LCState<CoAppInfoContent>>
      proxyProvideCoAppInfoViewModel(FragmentActivity activity, ViewModelProvider.Factory factory) {
    // The binding is not nullable, so a null from the module method fails here with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        CoApplicantModule.provideCoAppInfoViewModel(activity, factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
