/*
 * Produces the offer overview view model through Dagger's Factory interface by feeding four
 * providers into OfferOverviewModule. get() resolves every provider and passes the values to
 * proxyProvideRequestResponseViewModel. That method calls the module and rejects a null result
 * through Preconditions.checkNotNull. create() and the constructor only store the providers;
 * nothing is resolved until get() runs.
 */
package com.prilelin.features.notification.listing.offer.detail;

import com.prilelin.api.models.Offer;
import com.prilelin.features.notification.listing.offer.detail.data.OfferOutcome;
import com.prilelin.features.notification.listing.offer.detail.data.OfferOverviewRequest;
import com.prilelin.features.notification.listing.offer.detail.data.OfferOverviewViewIntent;
import com.prilelin.features.notification.listing.offer.detail.data.OfferOverviewViewState;
import com.prilelin.mvi.MviContract;
import com.prilelin.repos.me.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides view model for request response screen
 */
public final class OfferOverviewModule_ProvideRequestResponseViewModelFactory implements Factory<MviContract.MviViewModel<OfferOverviewViewIntent, OfferOverviewViewState>> {
  /**
   * Supplies the OfferOverviewStringProvider, which OfferOverviewDomainModule maps to
   * OfferOverviewStringProviderImpl.
   */
  private final Provider<OfferOverviewStringProvider> stringProvider;

  /**
   * The session the current user's id is read from at build time.
   */
  private final Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * The worker that OfferOverviewDomainModule maps to OfferOverviewUseCase.
   */
  private final Provider<MviContract.MviWorker<OfferOverviewRequest, Offer, OfferOutcome>> useCaseProvider;

  private final Provider<MviContract.OutcomeListener<OfferOutcome>> outcomeCallbackProvider;

  public OfferOverviewModule_ProvideRequestResponseViewModelFactory(
      Provider<OfferOverviewStringProvider> stringProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<MviContract.MviWorker<OfferOverviewRequest, Offer, OfferOutcome>> useCaseProvider,
      Provider<MviContract.OutcomeListener<OfferOutcome>> outcomeCallbackProvider) {
    this.stringProvider = stringProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.outcomeCallbackProvider = outcomeCallbackProvider;
  }

  @Override
  public MviContract.MviViewModel<OfferOverviewViewIntent, OfferOverviewViewState> get() {
    // Every call builds a new view model from fresh provider values.
    return proxyProvideRequestResponseViewModel(stringProvider.get(), sessionRepositoryProvider.get(), useCaseProvider.get(), outcomeCallbackProvider.get());
  }

  /**
   * Only stores the four providers. No dependency is resolved until get() is called.
   */
  public static OfferOverviewModule_ProvideRequestResponseViewModelFactory create(
      Provider<OfferOverviewStringProvider> stringProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<MviContract.MviWorker<OfferOverviewRequest, Offer, OfferOutcome>> useCaseProvider,
      Provider<MviContract.OutcomeListener<OfferOutcome>> outcomeCallbackProvider) {
    return new OfferOverviewModule_ProvideRequestResponseViewModelFactory(stringProvider, sessionRepositoryProvider, useCaseProvider, outcomeCallbackProvider);
  }

  public static MviContract.MviViewModel<OfferOverviewViewIntent, OfferOverviewViewState> proxyProvideRequestResponseViewModel(
      OfferOverviewStringProvider stringProvider,
      SessionRepository sessionRepository,
      MviContract.MviWorker<OfferOverviewRequest, Offer, OfferOutcome> useCase,
      MviContract.OutcomeListener<OfferOutcome> outcomeCallback) {
    // If the module returns null, this throws NullPointerException with the given message instead
    // of handing null to the caller.
    return Preconditions.checkNotNull(OfferOverviewModule.provideRequestResponseViewModel(stringProvider, sessionRepository, useCase, outcomeCallback), "Cannot return null from a non-@Nullable @Provides method");
  }
}
