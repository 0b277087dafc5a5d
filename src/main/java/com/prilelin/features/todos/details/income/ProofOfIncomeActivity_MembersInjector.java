/*
 * Fills the activity's logger and fragment injector fields from two providers. injectMembers reads
 * each provider once per call, logger first, and passes the values to static setters. The setters
 * write the fields directly and can also be called on their own to assign given instances.
 */
package com.prilelin.features.todos.details.income;

import android.support.v4.app.Fragment;

import com.prilelin.analytics.breadcrumb.Logger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ProofOfIncomeActivity_MembersInjector implements MembersInjector<ProofOfIncomeActivity> {
  private final Provider<Logger> breadcrumberProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public ProofOfIncomeActivity_MembersInjector(Provider<Logger> breadcrumberProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.breadcrumberProvider = breadcrumberProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  /**
   * Takes its arguments in the same order as the constructor: the logger provider first, then the
   * fragment injector provider.
   */
  public static MembersInjector<ProofOfIncomeActivity> create(
      Provider<Logger> breadcrumberProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new ProofOfIncomeActivity_MembersInjector(breadcrumberProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(ProofOfIncomeActivity instance) {
    injectBreadcrumber(instance, breadcrumberProvider.get());
    // This field is what supportFragmentInjector returns to child fragments, so it must be set
    // before any fragment asks the activity for an injector.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectBreadcrumber(ProofOfIncomeActivity instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }

  public static void injectSupportFragmentInjector(
      ProofOfIncomeActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
