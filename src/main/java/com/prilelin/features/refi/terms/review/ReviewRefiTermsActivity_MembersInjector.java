/*
 * Fills three fields of a ReviewRefiTermsActivity from Dagger providers: the refinance repository,
 * the breadcrumb Logger, and a DispatchingAndroidInjector for support Fragments. injectMembers
 * takes one value from each provider per call, in that order, and passes it to the matching static
 * setter. Each setter can also be called on its own. The dispatching injector is dagger.android's
 * type for injecting support fragments, so the activity holds it for its child fragments.
 */
package com.prilelin.features.refi.terms.review;

import android.support.v4.app.Fragment;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.features.refi.data.RefinanceRepo;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ReviewRefiTermsActivity_MembersInjector
    implements MembersInjector<ReviewRefiTermsActivity> {
  private final Provider<RefinanceRepo> refiRepoProvider;
  private final Provider<Logger> breadcrumberProvider;
  private final Provider<DispatchingAndroidInjector<Fragment>>
          supportFragmentInjectorProvider;

  public ReviewRefiTermsActivity_MembersInjector(
      Provider<RefinanceRepo> refiRepoProvider,
      Provider<Logger> breadcrumberProvider,
      Provider<DispatchingAndroidInjector<Fragment>>
              supportFragmentInjectorProvider) {
    this.refiRepoProvider = refiRepoProvider;
    this.breadcrumberProvider = breadcrumberProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<ReviewRefiTermsActivity> create(
      Provider<RefinanceRepo> refiRepoProvider,
      Provider<Logger> breadcrumberProvider,
      Provider<DispatchingAndroidInjector<Fragment>>
              supportFragmentInjectorProvider) {
    return new ReviewRefiTermsActivity_MembersInjector(
        refiRepoProvider, breadcrumberProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(ReviewRefiTermsActivity instance) {
    // Nothing is cached here, so each injection may receive a new or a shared instance, depending
    // on how each provider is scoped.
    injectRefiRepo(instance, refiRepoProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectRefiRepo(
      ReviewRefiTermsActivity instance, RefinanceRepo refiRepo) {
    instance.refiRepo = refiRepo;
  }

  public static void injectBreadcrumber(
      ReviewRefiTermsActivity instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }

  /**
   * The Fragment type parameter is the imported android.support.v4.app.Fragment, not the platform
   * Fragment, so only support-library fragments are dispatched.
   */
  public static void injectSupportFragmentInjector(
      ReviewRefiTermsActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
