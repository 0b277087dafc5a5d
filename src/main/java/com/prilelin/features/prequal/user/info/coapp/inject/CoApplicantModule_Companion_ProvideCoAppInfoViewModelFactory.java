/*
 * Supplies the co-applicant MVI view model to Dagger by calling provideCoAppInfoViewModel on a
 * held Companion instance. On each get, the activity and the ViewModelProvider.Factory are pulled
 * from their providers and passed through proxyProvideCoAppInfoViewModel, which rejects a null
 * result. Because the underlying lookup uses activity-scoped ViewModelProviders, repeated calls
 * for one activity yield the same view model object.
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

public final class CoApplicantModule_Companion_ProvideCoAppInfoViewModelFactory implements Factory<MviContract.MviViewModel<CoApplicantIntent, LCState<CoAppInfoContent>>> {
  /**
   * The companion is held directly rather than through a provider because it has no state to
   * resolve.
   */
  private final CoApplicantModule.Companion module;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public CoApplicantModule_Companion_ProvideCoAppInfoViewModelFactory(
      CoApplicantModule.Companion module, Provider<FragmentActivity> activityProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public MviContract.MviViewModel<CoApplicantIntent, LCState<CoAppInfoContent>> get() {
    // Nothing is cached here, so both providers are consulted again on every call.
    return proxyProvideCoAppInfoViewModel(module, activityProvider.get(), factoryProvider.get());
  }

  /**
   * Only stores its arguments; no activity is needed until get runs.
   */
  public static CoApplicantModule_Companion_ProvideCoAppInfoViewModelFactory
      create(
          CoApplicantModule.Companion module, Provider<FragmentActivity> activityProvider,
          Provider<ViewModelProvider.Factory> factoryProvider) {
    return new CoApplicantModule_Companion_ProvideCoAppInfoViewModelFactory(
        module, activityProvider, factoryProvider);
  }

  /** Proxies {@link CoApplicantModule.Companion#provideCoAppInfoViewModel(FragmentActivity, ViewModelProvider.Factory)}. */
  public static MviContract.MviViewModel<CoApplicantIntent, LCState<CoAppInfoContent>>
      proxyProvideCoAppInfoViewModel(
          CoApplicantModule.Companion instance, FragmentActivity activity,
          ViewModelProvider.Factory factory) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so null never enters the graph.
    return Preconditions.checkNotNull(
        instance.provideCoAppInfoViewModel(activity, factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
