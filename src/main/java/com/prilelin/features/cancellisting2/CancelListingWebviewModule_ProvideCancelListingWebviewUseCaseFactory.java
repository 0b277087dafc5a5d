/*
 * Supplies the cancel-listing use case. Each get call forwards to the module's
 * provideCancelListingWebviewUseCase through the static proxy, which rejects a null result with an
 * exception. The static create only wraps a module in a new factory.
 */
package com.prilelin.features.cancellisting2;

import com.prilelin.features.cancellisting2.data.CancelListingRequest;
import com.prilelin.features.cancellisting2.data.CancelListingResponse;
import com.prilelin.mvi.base.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CancelListingWebviewModule_ProvideCancelListingWebviewUseCaseFactory implements Factory<ViewModel<CancelListingResponse, CancelListingRequest>> {
  private final CancelListingWebviewModule module;

  public CancelListingWebviewModule_ProvideCancelListingWebviewUseCaseFactory(CancelListingWebviewModule module) {
    this.module = module;
  }

  @Override
  public ViewModel<CancelListingResponse, CancelListingRequest> get() {
    return proxyProvideCancelListingWebviewUseCase(module);
  }

  public static CancelListingWebviewModule_ProvideCancelListingWebviewUseCaseFactory create(CancelListingWebviewModule module) {
    return new CancelListingWebviewModule_ProvideCancelListingWebviewUseCaseFactory(module);
  }

  /** Proxies {@link CancelListingWebviewModule#provideCancelListingWebviewUseCase()}. */
  public static ViewModel<CancelListingResponse, CancelListingRequest> proxyProvideCancelListingWebviewUseCase(CancelListingWebviewModule instance) {
    // The module builds a new use case on each call, so every get through this factory yields a
    // distinct object.
    return Preconditions.checkNotNull(instance.provideCancelListingWebviewUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
