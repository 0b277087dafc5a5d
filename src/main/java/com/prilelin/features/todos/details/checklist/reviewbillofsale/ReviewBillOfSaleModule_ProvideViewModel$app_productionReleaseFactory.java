/*
 * Supplies ReviewBillOfSaleViewModel for injection. get() reads the ViewModelProvider.Factory and
 * FragmentActivity providers and hands both to the module's
 * provideViewModel$app_productionRelease. That method resolves through ViewModelProviders scoped
 * to the activity, so repeated get() calls for one activity return the same view model even though
 * this factory stores none.
 */
package com.prilelin.features.todos.details.checklist.reviewbillofsale;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewBillOfSaleModule_ProvideViewModel$app_productionReleaseFactory implements Factory<ReviewBillOfSaleViewModel> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<FragmentActivity> activityProvider;

  public ReviewBillOfSaleModule_ProvideViewModel$app_productionReleaseFactory(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<FragmentActivity> activityProvider) {
    this.factoryProvider = factoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ReviewBillOfSaleViewModel get() {
    // Both providers are read on every call, so the activity used as the scope is whichever one
    // the activity provider returns at that time.
    return proxyProvideViewModel$app_productionRelease(factoryProvider.get(), activityProvider.get());
  }

  public static ReviewBillOfSaleModule_ProvideViewModel$app_productionReleaseFactory create(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<FragmentActivity> activityProvider) {
    return new ReviewBillOfSaleModule_ProvideViewModel$app_productionReleaseFactory(factoryProvider, activityProvider);
  }

  /** Proxies {@link ReviewBillOfSaleModule#provideViewModel$app_productionRelease} */
  public static ReviewBillOfSaleViewModel proxyProvideViewModel$app_productionRelease(
      ViewModelProvider.Factory factory, FragmentActivity activity) {
    // A null result from the module method is rejected with an exception naming the non-null
    // contract.
    return Preconditions.checkNotNull(ReviewBillOfSaleModule.provideViewModel$app_productionRelease(factory, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
