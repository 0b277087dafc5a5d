/*
 * Fills the activity's three @Inject fields from providers. injectMembers calls get once each on
 * the view model, logger and fragment injector providers, in that order, and writes the results
 * straight into the public fields. Each static inject method does a single assignment, so a caller
 * holding a ready value can set one field without a provider. The fields must stay non-private for
 * these direct writes to compile. Whether each get gives a new or a shared object depends on the
 * bound provider.
 */
package com.prilelin.features.email;

import android.support.v4.app.Fragment;

import com.prilelin.analytics.breadcrumb.Logger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class VerifyEmailFlowActivity_MembersInjector implements MembersInjector<VerifyEmailFlowActivity> {
  private final Provider<VerifyEmailFlowMVI.ViewModel> viewModelProvider;

  private final Provider<Logger> breadcrumberProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public VerifyEmailFlowActivity_MembersInjector(
      Provider<VerifyEmailFlowMVI.ViewModel> viewModelProvider, Provider<Logger> breadcrumberProvider, Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.breadcrumberProvider = breadcrumberProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<VerifyEmailFlowActivity> create(Provider<VerifyEmailFlowMVI.ViewModel> viewModelProvider, Provider<Logger> breadcrumberProvider, Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        return new VerifyEmailFlowActivity_MembersInjector(viewModelProvider, breadcrumberProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(VerifyEmailFlowActivity instance) {
    // Runs in full on each call, so injecting twice replaces every field with fresh provider
    // results.
    injectViewModel(instance, viewModelProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectViewModel(VerifyEmailFlowActivity instance, VerifyEmailFlowMVI.ViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectBreadcrumber(VerifyEmailFlowActivity instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }

  public static void injectSupportFragmentInjector(VerifyEmailFlowActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
