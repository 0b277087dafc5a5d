/*
 * Builds SearchEngineImpl instances for Dagger from a repo provider and a request provider. Each
 * get() pulls one value from each provider and passes them to the constructor, repo first and
 * request second. create() wraps two providers in a new factory, and newSearchEngineImpl() builds
 * directly from values already in hand.
 */
package com.prilelin.features.main.shop.search;

import com.prilelin.api.requests.shop.ShopSearchRequest;
import com.prilelin.repos.shop.ShopSearchRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchEngineImpl_Factory implements Factory<SearchEngineImpl> {
  private final Provider<ShopSearchRepo> managerProvider;

  private final Provider<ShopSearchRequest> requestProvider;

  public SearchEngineImpl_Factory(
      Provider<ShopSearchRepo> managerProvider, Provider<ShopSearchRequest> requestProvider) {
    this.managerProvider = managerProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public SearchEngineImpl get() {
    // A new SearchEngineImpl is constructed on every call; this factory caches nothing.
    return new SearchEngineImpl(managerProvider.get(), requestProvider.get());
  }

  public static SearchEngineImpl_Factory create(Provider<ShopSearchRepo> managerProvider,
      Provider<ShopSearchRequest> requestProvider) {
    return new SearchEngineImpl_Factory(managerProvider, requestProvider);
  }

  public static SearchEngineImpl newSearchEngineImpl(ShopSearchRepo manager,
      ShopSearchRequest request) {
    return new SearchEngineImpl(manager, request);
  }
}
