/*
 * Supplies ListingsManagerImpl instances for dependency injection, holding one Provider per
 * constructor dependency. get() pulls a value from every provider and builds a new instance on
 * each call, without caching. create wraps supplied providers in a factory, while
 * newListingsManagerImpl builds an instance directly from dependencies that are already resolved.
 */
package com.prilelin.data.api;

import com.prilelin.api.apis.ListingsApi;
import com.prilelin.deviceprint.DevicePrintSource;
import com.prilelin.domain.managers.vehicle.VehicleUpdater;
import com.prilelin.repos.garage.GarageRepository;
import com.prilelin.repos.listing.ListingDraftRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListingsManagerImpl_Factory implements Factory<ListingsManagerImpl> {
  /**
   * Each provider matches one constructor parameter of ListingsManagerImpl, in the same order.
   */
  private final Provider<ListingsApi> listingApiProvider;

  private final Provider<ListingDraftRepo> listingDraftRepoProvider;

  private final Provider<GarageRepository> garageRepoProvider;

  private final Provider<DevicePrintSource> deviceSignatureProvider;

  private final Provider<VehicleUpdater> vehicleManagerProvider;

  public ListingsManagerImpl_Factory(Provider<ListingsApi> listingApiProvider,
      Provider<ListingDraftRepo> listingDraftRepoProvider,
      Provider<GarageRepository> garageRepoProvider,
      Provider<DevicePrintSource> deviceSignatureProvider,
      Provider<VehicleUpdater> vehicleManagerProvider) {
    this.listingApiProvider = listingApiProvider;
    this.listingDraftRepoProvider = listingDraftRepoProvider;
    this.garageRepoProvider = garageRepoProvider;
    this.deviceSignatureProvider = deviceSignatureProvider;
    this.vehicleManagerProvider = vehicleManagerProvider;
  }

  @Override
  public ListingsManagerImpl get() {
    // Providers are resolved in constructor order on every call, so whether dependencies are
    // shared or fresh depends entirely on the providers passed in.
    return new ListingsManagerImpl(
        listingApiProvider.get(),
        listingDraftRepoProvider.get(),
        garageRepoProvider.get(),
        deviceSignatureProvider.get(),
        vehicleManagerProvider.get());
  }

  /**
   * Builds the factory without resolving any provider; values are fetched only when get is called.
   */
  public static ListingsManagerImpl_Factory create(
      Provider<ListingsApi> listingApiProvider,
      Provider<ListingDraftRepo> listingDraftRepoProvider,
      Provider<GarageRepository> garageRepoProvider,
      Provider<DevicePrintSource> deviceSignatureProvider,
      Provider<VehicleUpdater> vehicleManagerProvider) {
    return new ListingsManagerImpl_Factory(
        listingApiProvider,
        listingDraftRepoProvider,
        garageRepoProvider,
        deviceSignatureProvider,
        vehicleManagerProvider);
  }

  /** Proxies {@link ListingsManagerImpl#ListingsManagerImpl(ListingsApi, ListingDraftRepo, GarageRepository, DevicePrintSource, VehicleUpdater)}. */
  public static ListingsManagerImpl newListingsManagerImpl(
      ListingsApi listingApi,
      ListingDraftRepo listingDraftRepo,
      GarageRepository garageRepo,
      DevicePrintSource deviceSignature,
      VehicleUpdater vehicleManager) {
    return new ListingsManagerImpl(
        listingApi,
        listingDraftRepo,
        garageRepo,
        deviceSignature,
        vehicleManager);
  }
}
