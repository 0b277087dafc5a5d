package com.prilelin.features.todos;

import android.support.v4.app.Fragment;

import com.prilelin.analytics.hub.AnalyticsTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TodosDetailActivity_MembersInjector implements MembersInjector<TodosDetailActivity> {
  private final Provider<TodosDetailViewModel> viewModelProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  // Typed for the support-library Fragment imported above, not the framework Fragment class.
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public TodosDetailActivity_MembersInjector(Provider<TodosDetailViewModel> viewModelProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<TodosDetailActivity> create(
      Provider<TodosDetailViewModel> viewModelProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new TodosDetailActivity_MembersInjector(viewModelProvider, analyticsHubProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(TodosDetailActivity instance) {
    // Each provider is called once per injectMembers call, in this order; a provider that throws
    // leaves the later fields unset.
    injectViewModel(instance, viewModelProvider.get());
    injectAnalyticsHub(instance, analyticsHubProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectViewModel(TodosDetailActivity instance,
      TodosDetailViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnalyticsHub(TodosDetailActivity instance,
      AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }

  // Static setters let one field be injected on its own; none checks for null.
  public static void injectSupportFragmentInjector(TodosDetailActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
