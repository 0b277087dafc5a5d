/*
 * Assigns OfferOverviewActivity's supportFragmentInjector field through Dagger's MembersInjector
 * interface. injectMembers asks the provider for a value on each call and delegates to the static
 * injectSupportFragmentInjector. That method writes the public field directly, which is what lets
 * the activity's getter stop throwing.
 */
package com.prilelin.features.notification.listing.offer.detail;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OfferOverviewActivity_MembersInjector implements MembersInjector<OfferOverviewActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public OfferOverviewActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<OfferOverviewActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new OfferOverviewActivity_MembersInjector(supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(OfferOverviewActivity instance) {
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectSupportFragmentInjector(OfferOverviewActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    // A direct field write, so the field must stay non-private. Until this runs,
    // getSupportFragmentInjector throws.
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
