/*
 * Sets the inbox fragment's three injected fields. injectMembers takes one value from each
 * provider and assigns the image loader, analytics tracker and view model, in that order. The
 * static inject methods write the public fields directly, so they can also be used one at a time.
 * No null checks happen here. A null value is stored as is and only fails later when the fragment
 * reads the field.
 */
package com.prilelin.features.inbox2.view;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.image.ImageLoader;
import com.prilelin.features.inbox2.data.InboxViewIntent;
import com.prilelin.features.inbox2.data.InboxViewState;
import com.prilelin.mvi.MviContract.MviViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InboxFragment_MembersInjector implements MembersInjector<InboxFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<MviViewModel<InboxViewIntent, InboxViewState>> viewModelProvider;

  public InboxFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<MviViewModel<InboxViewIntent, InboxViewState>> viewModelProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<InboxFragment> create(
      Provider<ImageLoader> imageLoaderProvider, Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<MviViewModel<InboxViewIntent, InboxViewState>> viewModelProvider) {
    return new InboxFragment_MembersInjector(imageLoaderProvider, analyticsHubProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(InboxFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAnalyticsHub(instance, analyticsHubProvider.get());
    // Injection must finish before the fragment's onViewCreated, because initAdapter reads the
    // image loader there.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectImageLoader(InboxFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAnalyticsHub(InboxFragment instance, AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }

  public static void injectViewModel(
      InboxFragment instance, MviViewModel<InboxViewIntent, InboxViewState> viewModel) {
    instance.viewModel = viewModel;
  }
}
