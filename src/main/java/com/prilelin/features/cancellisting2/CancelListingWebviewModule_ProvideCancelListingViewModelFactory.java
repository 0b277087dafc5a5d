/*
 * Builds the cancel-listing view model on demand. The factory holds the module plus providers for
 * the use case, the logger and the URL provider. Each get call pulls a value from every provider
 * and hands them to the module's provideCancelListingViewModel. The static create builds a factory
 * from the same four inputs. The static proxy lets callers reach the module method directly with
 * plain values. A null result from the module becomes an exception with a fixed message instead of
 * being returned.
 */
package com.prilelin.features.cancellisting2;

import com.prilelin.features.cancellisting2.data.CancelListingIntent;
import com.prilelin.features.cancellisting2.data.CancelListingRequest;
import com.prilelin.features.cancellisting2.data.CancelListingResponse;
import com.prilelin.features.cancellisting2.data.CancelListingViewState;
import com.prilelin.features.cancellisting2.domain.CancelListingUrlProvider;
import com.prilelin.mvi.base.MviLogger;
import com.prilelin.mvi.base.ViewModel;
import com.prilelin.mvi.MviContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CancelListingWebviewModule_ProvideCancelListingViewModelFactory implements Factory<MviContract.MviViewModel<CancelListingIntent, CancelListingViewState>> {
    private final CancelListingWebviewModule module;
    /**
     * Read on every get, so whether the same use case object is reused depends on how this
     * provider was built.
     */
    private final Provider<ViewModel<CancelListingResponse, CancelListingRequest>> useCaseProvider;
    private final Provider<MviLogger> loggerProvider;
    private final Provider<CancelListingUrlProvider> urlProvider;

    public CancelListingWebviewModule_ProvideCancelListingViewModelFactory(CancelListingWebviewModule module,
                                                                                   Provider<ViewModel<CancelListingResponse, CancelListingRequest>> useCaseProvider,
                                                                                   Provider<MviLogger> loggerProvider,
                                                                                   Provider<CancelListingUrlProvider> urlProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
        this.loggerProvider = loggerProvider;
        this.urlProvider = urlProvider;
    }

    @Override
    public MviContract.MviViewModel<CancelListingIntent, CancelListingViewState> get() {
        // Provider values are passed in the module method's parameter order: use case, logger, URL
        // provider.
        return proxyProvideCancelListingViewModel(module, useCaseProvider.get(), loggerProvider.get(), urlProvider.get());
    }

    public static CancelListingWebviewModule_ProvideCancelListingViewModelFactory create(
            CancelListingWebviewModule module,
            Provider<ViewModel<CancelListingResponse, CancelListingRequest>> useCaseProvider,
            Provider<MviLogger> loggerProvider,
            Provider<CancelListingUrlProvider> urlProvider) {
        return new CancelListingWebviewModule_ProvideCancelListingViewModelFactory(module, useCaseProvider, loggerProvider, urlProvider);
    }

    /**
     * Proxies {@link CancelListingWebviewModule#provideCancelListingViewModel}.
     */
    public static MviContract.MviViewModel<CancelListingIntent, CancelListingViewState> proxyProvideCancelListingViewModel(
            CancelListingWebviewModule instance,
            ViewModel<CancelListingResponse, CancelListingRequest> useCase,
            MviLogger logger,
            CancelListingUrlProvider urlProvider) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null; otherwise the value passes through unchanged.
        return Preconditions.checkNotNull(instance.provideCancelListingViewModel(useCase, logger, urlProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
