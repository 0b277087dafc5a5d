/*
 * Fills the activity's @Inject field with the fragment injector. injectMembers pulls a value from
 * the provider on each call and hands it to the static setter.
 */
package com.prilelin.features.todos.details.checklist.reviewbillofsale;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ReviewBillOfSaleActivity_MembersInjector implements MembersInjector<ReviewBillOfSaleActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public ReviewBillOfSaleActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<ReviewBillOfSaleActivity> create(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new ReviewBillOfSaleActivity_MembersInjector(supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(ReviewBillOfSaleActivity instance) {
    // The provider is read when injection runs, not in the constructor, so each injection gets
    // whatever instance the provider returns at that moment.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectSupportFragmentInjector(ReviewBillOfSaleActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    // This class writes the field directly, so the field in the activity cannot be private.
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
