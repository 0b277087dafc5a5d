/*
 * Dagger members injector for SignWithDocusignFragment that keeps one provider per injected field.
 * injectMembers reads each provider in turn and assigns the view model, the callback URL and the
 * logger in that order. Each static setter assigns a single field and can be called without an
 * injector instance.
 */
package com.prilelin.features.todos.details.signing.ui;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.features.todos.details.signing.presentation.SignWithDocusignViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignWithDocusignFragment_MembersInjector implements MembersInjector<SignWithDocusignFragment> {
  private final Provider<SignWithDocusignViewModel> viewModelProvider;

  /**
   * This provider supplies the string written to callbackUrl, which the fragment matches as a
   * prefix against WebView URLs.
   */
  private final Provider<String> callbackUrlProvider;

  private final Provider<Logger> breadcrumberProvider;

  public SignWithDocusignFragment_MembersInjector(Provider<SignWithDocusignViewModel> viewModelProvider, Provider<String> callbackUrlProvider, Provider<Logger> breadcrumberProvider) {
    this.viewModelProvider = viewModelProvider;
    this.callbackUrlProvider = callbackUrlProvider;
    this.breadcrumberProvider = breadcrumberProvider;
  }

  public static MembersInjector<SignWithDocusignFragment> create(Provider<SignWithDocusignViewModel> viewModelProvider, Provider<String> callbackUrlProvider, Provider<Logger> breadcrumberProvider) {
    return new SignWithDocusignFragment_MembersInjector(viewModelProvider, callbackUrlProvider, breadcrumberProvider);
  }

  @Override
  public void injectMembers(SignWithDocusignFragment instance) {
    // Each provider is read once per call, so every injected fragment gets whatever values the
    // providers return at that moment.
    injectViewModel(instance, viewModelProvider.get());
    injectCallbackUrl(instance, callbackUrlProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
  }

  public static void injectViewModel(SignWithDocusignFragment instance, SignWithDocusignViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectCallbackUrl(SignWithDocusignFragment instance, String callbackUrl) {
    instance.callbackUrl = callbackUrl;
  }

  public static void injectBreadcrumber(SignWithDocusignFragment instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }
}
