/*
 * Supplies the FragmentActivity for injection. On each get() it reads the activity provider and
 * passes the result through ReviewBillOfSaleModule.provideActivity.
 */
package com.prilelin.features.todos.details.checklist.reviewbillofsale;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewBillOfSaleModule_ProvideActivityFactory implements Factory<FragmentActivity> {
  private final Provider<ReviewBillOfSaleActivity> activityProvider;

  public ReviewBillOfSaleModule_ProvideActivityFactory(Provider<ReviewBillOfSaleActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentActivity get() {
    return proxyProvideActivity(activityProvider.get());
  }

  public static ReviewBillOfSaleModule_ProvideActivityFactory create(Provider<ReviewBillOfSaleActivity> activityProvider) {
    return new ReviewBillOfSaleModule_ProvideActivityFactory(activityProvider);
  }

  /** Proxies {@link ReviewBillOfSaleModule#provideActivity} */
  public static FragmentActivity proxyProvideActivity(ReviewBillOfSaleActivity activity) {
    // A null result from the module method fails here with an exception instead of being injected.
    return Preconditions.checkNotNull(ReviewBillOfSaleModule.provideActivity(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
