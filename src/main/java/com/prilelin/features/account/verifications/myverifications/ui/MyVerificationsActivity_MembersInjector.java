/*
 * Dagger member injector for MyVerificationsActivity: it holds one Provider per injected field,
 * and injectMembers asks each Provider for a value and writes it straight into the activity's
 * field. Each static inject method sets a single field from a value already in hand.
 */
package com.prilelin.features.account.verifications.myverifications.ui;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.features.account.verifications.myverifications.presentation.MyVerificationsMVI;
import com.prilelin.mvi.MviContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyVerificationsActivity_MembersInjector implements MembersInjector<MyVerificationsActivity> {
  private final Provider<AnalyticsTracker> analyticsHubProvider;
  private final Provider<MviContract.MviViewModel<MyVerificationsMVI.ViewIntent, MyVerificationsMVI.ViewState>> viewModelProvider;

  public MyVerificationsActivity_MembersInjector(Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<MviContract.MviViewModel<MyVerificationsMVI.ViewIntent, MyVerificationsMVI.ViewState>> viewModelProvider) {
    this.analyticsHubProvider = analyticsHubProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MyVerificationsActivity> create(Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<MviContract.MviViewModel<MyVerificationsMVI.ViewIntent, MyVerificationsMVI.ViewState>> viewModelProvider) {
    return new MyVerificationsActivity_MembersInjector(analyticsHubProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(MyVerificationsActivity instance) {
    // The tracker is set before the view model. Whether each get returns a new or a shared object
    // is decided by the binding behind its Provider.
    injectAnalyticsHub(instance, analyticsHubProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectAnalyticsHub(MyVerificationsActivity instance, AnalyticsTracker analyticsHub) {
    // This is a direct field write, so the activity's field cannot be private.
    instance.analyticsHub = analyticsHub;
  }

  public static void injectViewModel(MyVerificationsActivity instance,
      MviContract.MviViewModel<MyVerificationsMVI.ViewIntent, MyVerificationsMVI.ViewState> viewModel) {
    instance.viewModel = viewModel;
  }
}
