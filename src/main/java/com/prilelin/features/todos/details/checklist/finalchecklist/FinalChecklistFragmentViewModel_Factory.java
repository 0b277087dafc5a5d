/*
 * Builds FinalChecklistFragmentViewModel for Dagger. Each get() takes an OfferManager and a pusher
 * client from their providers and passes them to the view model's constructor, so how those
 * dependencies are scoped is decided by the providers, not here.
 */
package com.prilelin.features.todos.details.checklist.finalchecklist;

import com.prilelin.domain.managers.offer.OfferManager;
import com.prilelin.singletons.MeChannelPusherClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinalChecklistFragmentViewModel_Factory implements Factory<FinalChecklistFragmentViewModel> {
  private final Provider<OfferManager> offerManagerProvider;

  private final Provider<MeChannelPusherClient> pusherClientProvider;

  public FinalChecklistFragmentViewModel_Factory(Provider<OfferManager> offerManagerProvider, Provider<MeChannelPusherClient> pusherClientProvider) {
    this.offerManagerProvider = offerManagerProvider;
    this.pusherClientProvider = pusherClientProvider;
  }

  @Override
  public FinalChecklistFragmentViewModel get() {
    // Every call constructs a new view model; this factory caches nothing.
    return newFinalChecklistFragmentViewModel(offerManagerProvider.get(), pusherClientProvider.get());
  }

  public static FinalChecklistFragmentViewModel_Factory create(Provider<OfferManager> offerManagerProvider, Provider<MeChannelPusherClient> pusherClientProvider) {
    return new FinalChecklistFragmentViewModel_Factory(offerManagerProvider, pusherClientProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the view model without going
   * through providers.
   */
  public static FinalChecklistFragmentViewModel newFinalChecklistFragmentViewModel(OfferManager offerManager, MeChannelPusherClient pusherClient) {
    return new FinalChecklistFragmentViewModel(offerManager, pusherClient);
  }
}
