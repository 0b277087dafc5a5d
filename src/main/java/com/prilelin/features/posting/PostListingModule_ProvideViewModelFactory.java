/*
 * Builds the posting view model from three providers: get() takes one value from each and passes
 * them to the module method through proxyProvideViewModel, which throws if that method returns
 * null. Each get() yields a new view model, since the module method constructs one.
 */
package com.prilelin.features.posting;

import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.data.api.ListingsManager;
import com.prilelin.domain.managers.vehicle.VehicleUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostListingModule_ProvideViewModelFactory implements Factory<PostListingViewModel> {
  private final Provider<ListingsManager> listingsManagerProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<VehicleUpdater> vehicleManagerProvider;

  /**
   * Providers are only stored here; they are called on each get().
   */
  public PostListingModule_ProvideViewModelFactory(
      Provider<ListingsManager> listingsManagerProvider,
      Provider<StringProvider> stringProvider,
      Provider<VehicleUpdater> vehicleManagerProvider) {  
    this.listingsManagerProvider = listingsManagerProvider;
    this.stringProvider = stringProvider;
    this.vehicleManagerProvider = vehicleManagerProvider;
  }

  @Override
  public PostListingViewModel get() {
        // Argument order is listings, strings, vehicle, matching the module method, which reorders
        // them for the constructor.
        return proxyProvideViewModel(listingsManagerProvider.get(), stringProvider.get(), vehicleManagerProvider.get());
      }

  public static PostListingModule_ProvideViewModelFactory create(
      Provider<ListingsManager> listingsManagerProvider,
      Provider<StringProvider> stringProvider,
      Provider<VehicleUpdater> vehicleManagerProvider) {
    return new PostListingModule_ProvideViewModelFactory(listingsManagerProvider, stringProvider, vehicleManagerProvider);
  }

  public static PostListingViewModel proxyProvideViewModel(
      ListingsManager listingsManager,
      StringProvider stringProvider,
      VehicleUpdater vehicleManager) {
    // checkNotNull throws a NullPointerException with the given message on null; otherwise it
    // returns the value.
    return Preconditions.checkNotNull(PostListingModule.provideViewModel(listingsManager, stringProvider, vehicleManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
