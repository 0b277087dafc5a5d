/*
 * Builds an OfferOverviewUseCase from five providers. Each get takes a fresh value from every
 * provider, in the constructor's order, and builds a new instance whose init starts its own
 * request subscription. The constructor and create only hold the providers; nothing is fetched
 * until get.
 */
package com.prilelin.features.notification.listing.offer.detail.domain;

import com.prilelin.api.apis.ListingsApi;
import com.prilelin.api.apis.UserApi;
import com.prilelin.domain.managers.offer.OfferManager;
import com.prilelin.repos.me.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferOverviewUseCase_Factory implements Factory<OfferOverviewUseCase> {
  private final Provider<OfferManager> offerManagerProvider;
  private final Provider<UserApi> userApiProvider;
  private final Provider<ListingsApi> listingsApiProvider;
  private final Provider<SessionRepository> sessionRepositoryProvider;
  /**
   * The offer id arrives boxed, and unboxing it for the constructor throws if the provider yields
   * null.
   */
  private final Provider<Integer> offerIdProvider;

  public OfferOverviewUseCase_Factory(Provider<OfferManager> offerManagerProvider, Provider<UserApi> userApiProvider,
      Provider<ListingsApi> listingsApiProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<Integer> offerIdProvider) {
    this.offerManagerProvider = offerManagerProvider;
    this.userApiProvider = userApiProvider;
    this.listingsApiProvider = listingsApiProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.offerIdProvider = offerIdProvider;
  }

  @Override
  public OfferOverviewUseCase get() {
    // Every call builds a new use case, so callers that need one shared instance must keep the
    // result themselves.
    return new OfferOverviewUseCase(offerManagerProvider.get(), userApiProvider.get(), listingsApiProvider.get(), sessionRepositoryProvider.get(), offerIdProvider.get());
  }

  public static OfferOverviewUseCase_Factory create(Provider<OfferManager> offerManagerProvider,
      Provider<UserApi> userApiProvider, Provider<ListingsApi> listingsApiProvider, Provider<SessionRepository> sessionRepositoryProvider,
      Provider<Integer> offerIdProvider) {
    return new OfferOverviewUseCase_Factory(offerManagerProvider, userApiProvider, listingsApiProvider, sessionRepositoryProvider, offerIdProvider);
  }
}
