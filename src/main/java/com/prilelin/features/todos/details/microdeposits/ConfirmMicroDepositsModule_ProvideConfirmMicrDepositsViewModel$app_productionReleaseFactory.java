/*
 * Dagger factory for the activity-scoped view model. get reads a ViewModelProvider.Factory and a
 * FragmentActivity from their providers and passes them to the module's static provider method.
 * The proxy method adds a not-null check on the result, so a null from the module fails with an
 * exception instead of reaching the fragment.
 */
package com.prilelin.features.todos.details.microdeposits;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmMicroDepositsModule_ProvideConfirmMicrDepositsViewModel$app_productionReleaseFactory implements Factory<ConfirmMicroDepositsViewModel> {
  /**
   * Supplies the factory that ViewModelProviders uses to construct the view model on first
   * request.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<FragmentActivity> activityProvider;

  public ConfirmMicroDepositsModule_ProvideConfirmMicrDepositsViewModel$app_productionReleaseFactory(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<FragmentActivity> activityProvider) {
    this.factoryProvider = factoryProvider;
    this.activityProvider = activityProvider;
  }

  /**
   * Both providers are read on each call, but the activity's view model store still returns the
   * same instance for the same activity.
   */
  @Override
  public ConfirmMicroDepositsViewModel get() {
    return proxyProvideConfirmMicrDepositsViewModel$app_productionRelease(factoryProvider.get(), activityProvider.get());
  }

  public static ConfirmMicroDepositsModule_ProvideConfirmMicrDepositsViewModel$app_productionReleaseFactory create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<FragmentActivity> activityProvider) {
    return new ConfirmMicroDepositsModule_ProvideConfirmMicrDepositsViewModel$app_productionReleaseFactory(factoryProvider, activityProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the given message when the
   * module returns null.
   */
  public static ConfirmMicroDepositsViewModel proxyProvideConfirmMicrDepositsViewModel$app_productionRelease(
      ViewModelProvider.Factory factory, FragmentActivity activity) {
    return Preconditions.checkNotNull(ConfirmMicroDepositsModule.provideConfirmMicrDepositsViewModel$app_productionRelease(factory, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
