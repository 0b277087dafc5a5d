/*
 * Implements Dagger's Factory for the listing view model. It holds one Provider for each
 * constructor dependency, and on every get it asks each provider for an instance and passes the
 * results to the constructor in the constructor's parameter order. Providers are stored at
 * construction, not resolved, so each get uses whatever the providers supply at that moment. The
 * two static methods offer the same construction without an existing factory: create wraps
 * providers, and newListingVDPFragmentViewModel takes ready objects.
 */
package com.prilelin.features.vehicle;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.api.apis.ListingsApi;
import com.prilelin.common.util.GooglePlayServicesClient;
import com.prilelin.data.api.UserRepo;
import com.prilelin.domain.managers.vehicle.VehicleManager;
import com.prilelin.features.prequal.buyingpower.BuyingPowerRepo;
import com.prilelin.repos.garage.GarageRepository;
import com.prilelin.repos.vehicle2.ImagePathRepo;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.singletons.ConfigurationClient;
import com.prilelin.singletons.FeatureSwitchClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Nothing is cached, so every get returns a new view model.
 */
public final class ListingVDPFragmentViewModel_Factory implements Factory<ListingVDPFragmentViewModel> {
  private final Provider<GooglePlayServicesClient> googlePlayServicesClientProvider;

  private final Provider<GarageRepository> garageRepoProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<ListingsApi> listingApiProvider;

  private final Provider<BuyingPowerRepo> buyingPowerRepoProvider;

  private final Provider<SessionRepository> meRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ImagePathRepo> vehicleImageRepoProvider;

  private final Provider<VehicleManager> vehicleActionsProvider;

  private final Provider<FeatureSwitchClient> featureSwitchClientProvider;

  private final Provider<ConfigurationClient> configurationClientProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  /**
   * The parameter order mirrors the view model constructor, so a new dependency has to be added in
   * the matching position here, in get, in create and in newListingVDPFragmentViewModel.
   */
  public ListingVDPFragmentViewModel_Factory(Provider<GooglePlayServicesClient> googlePlayServicesClientProvider, Provider<GarageRepository> garageRepoProvider, Provider<StringProvider> stringProvider, Provider<ListingsApi> listingApiProvider, Provider<BuyingPowerRepo> buyingPowerRepoProvider, Provider<SessionRepository> meRepoProvider, Provider<UserRepo> userRepoProvider, Provider<ImagePathRepo> vehicleImageRepoProvider, Provider<VehicleManager> vehicleActionsProvider, Provider<FeatureSwitchClient> featureSwitchClientProvider, Provider<ConfigurationClient> configurationClientProvider, Provider<AnalyticsTracker> analyticsHubProvider) {
    this.googlePlayServicesClientProvider = googlePlayServicesClientProvider;
    this.garageRepoProvider = garageRepoProvider;
    this.stringProvider = stringProvider;
    this.listingApiProvider = listingApiProvider;
    this.buyingPowerRepoProvider = buyingPowerRepoProvider;
    this.meRepoProvider = meRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.vehicleImageRepoProvider = vehicleImageRepoProvider;
    this.vehicleActionsProvider = vehicleActionsProvider;
    this.featureSwitchClientProvider = featureSwitchClientProvider;
    this.configurationClientProvider = configurationClientProvider;
    this.analyticsHubProvider = analyticsHubProvider;
  }

  @Override
  public ListingVDPFragmentViewModel get() {
    // Calls get on all twelve providers each time, and whatever each provider returns goes
    // straight into the constructor.
    return new ListingVDPFragmentViewModel(googlePlayServicesClientProvider.get(), garageRepoProvider.get(), stringProvider.get(), listingApiProvider.get(), buyingPowerRepoProvider.get(), meRepoProvider.get(), userRepoProvider.get(), vehicleImageRepoProvider.get(), vehicleActionsProvider.get(), featureSwitchClientProvider.get(), configurationClientProvider.get(), analyticsHubProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the same twelve providers in the same order.
   */
  public static ListingVDPFragmentViewModel_Factory create(Provider<GooglePlayServicesClient> googlePlayServicesClientProvider, Provider<GarageRepository> garageRepoProvider, Provider<StringProvider> stringProvider, Provider<ListingsApi> listingApiProvider, Provider<BuyingPowerRepo> buyingPowerRepoProvider, Provider<SessionRepository> meRepoProvider, Provider<UserRepo> userRepoProvider, Provider<ImagePathRepo> vehicleImageRepoProvider, Provider<VehicleManager> vehicleActionsProvider, Provider<FeatureSwitchClient> featureSwitchClientProvider, Provider<ConfigurationClient> configurationClientProvider, Provider<AnalyticsTracker> analyticsHubProvider) {
    return new ListingVDPFragmentViewModel_Factory(googlePlayServicesClientProvider, garageRepoProvider, stringProvider, listingApiProvider, buyingPowerRepoProvider, meRepoProvider, userRepoProvider, vehicleImageRepoProvider, vehicleActionsProvider, featureSwitchClientProvider, configurationClientProvider, analyticsHubProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold every dependency as a ready object.
   */
  public static ListingVDPFragmentViewModel newListingVDPFragmentViewModel(GooglePlayServicesClient googlePlayServicesClient, GarageRepository garageRepo, StringProvider stringProvider, ListingsApi listingApi, BuyingPowerRepo buyingPowerRepo, SessionRepository meRepo, UserRepo userRepo, ImagePathRepo vehicleImageRepo, VehicleManager vehicleActions, FeatureSwitchClient featureSwitchClient, ConfigurationClient configurationClient, AnalyticsTracker analyticsHub) {
    return new ListingVDPFragmentViewModel(googlePlayServicesClient, garageRepo, stringProvider, listingApi, buyingPowerRepo, meRepo, userRepo, vehicleImageRepo, vehicleActions, featureSwitchClient, configurationClient, analyticsHub);
  }
}
