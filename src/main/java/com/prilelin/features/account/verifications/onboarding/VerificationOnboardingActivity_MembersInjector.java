/*
 * Dagger member injector for VerificationOnboardingActivity: it keeps a Provider for the view
 * model, the breadcrumb logger and the fragment injector. injectMembers fetches one value from
 * each and writes it into the activity's public field, and each static setter fills one field from
 * a value already in hand.
 */
package com.prilelin.features.account.verifications.onboarding;

import android.support.v4.app.Fragment;

import com.prilelin.analytics.breadcrumb.Logger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class VerificationOnboardingActivity_MembersInjector implements MembersInjector<VerificationOnboardingActivity> {
  private final Provider<VerificationOnboardingMVI.ViewModel> viewModelProvider;
  private final Provider<Logger> breadcrumberProvider;
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public VerificationOnboardingActivity_MembersInjector(Provider<VerificationOnboardingMVI.ViewModel> viewModelProvider,
      Provider<Logger> breadcrumberProvider, Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.breadcrumberProvider = breadcrumberProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<VerificationOnboardingActivity> create(Provider<VerificationOnboardingMVI.ViewModel> viewModelProvider,
      Provider<Logger> breadcrumberProvider, Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new VerificationOnboardingActivity_MembersInjector(viewModelProvider, breadcrumberProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(VerificationOnboardingActivity instance) {
    // Each field comes from its own Provider.get call, so the binding behind the Provider decides
    // whether the view model is shared with anything else.
    injectViewModel(instance, viewModelProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectViewModel(VerificationOnboardingActivity instance, VerificationOnboardingMVI.ViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectBreadcrumber(VerificationOnboardingActivity instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }

  public static void injectSupportFragmentInjector(VerificationOnboardingActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    // The activity returns this object from supportFragmentInjector, so its fragments can be
    // injected only after this field is set.
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
