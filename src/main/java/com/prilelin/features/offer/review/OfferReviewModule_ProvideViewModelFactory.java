/*
 * Dagger factory that builds an OfferReviewViewModel from an OfferReviewModule and three
 * providers. get pulls one instance from each provider and passes them to the static
 * proxyProvideViewModel. That method calls the module's provideViewModel and rejects a null result
 * by throwing a NullPointerException with the @Provides message. Nothing is cached, so every get
 * returns whatever the module creates on that call.
 */
package com.prilelin.features.offer.review;

import com.prilelin.api.apis.ListingsApi;
import com.prilelin.domain.managers.offer.OfferManager;
import com.prilelin.util.OfferDetailsBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferReviewModule_ProvideViewModelFactory implements Factory<OfferReviewViewModel> {
    private final OfferReviewModule module;
    private final Provider<ListingsApi> listingsApiProvider;
    private final Provider<OfferManager> offerManagerProvider;
    private final Provider<OfferDetailsBuilder> cellBuilderProvider;

    public OfferReviewModule_ProvideViewModelFactory(OfferReviewModule module, Provider<ListingsApi> listingsApiProvider, Provider<OfferManager> offerManagerProvider, Provider<OfferDetailsBuilder> cellBuilderProvider) {
        this.module = module;
        this.listingsApiProvider = listingsApiProvider;
        this.offerManagerProvider = offerManagerProvider;
        this.cellBuilderProvider = cellBuilderProvider;
    }

    @Override
    public OfferReviewViewModel get() {
        // Providers are read in the order listings API, offer manager, cell builder, which matches
        // the parameters of the module method.
        return proxyProvideViewModel(this.module, this.listingsApiProvider.get(), this.offerManagerProvider.get(), this.cellBuilderProvider.get());
    }

    /**
     * Static equivalent of the constructor.
     */
    public static OfferReviewModule_ProvideViewModelFactory create(OfferReviewModule module, Provider<ListingsApi> listingsApiProvider, Provider<OfferManager> offerManagerProvider, Provider<OfferDetailsBuilder> cellBuilderProvider) {
        return new OfferReviewModule_ProvideViewModelFactory(module, listingsApiProvider, offerManagerProvider, cellBuilderProvider);
    }

    /**
     * Usable without a factory instance when the dependencies are already at hand. It still
     * enforces the non-null result.
     */
    public static OfferReviewViewModel proxyProvideViewModel(OfferReviewModule module, ListingsApi listingsApi, OfferManager offerManager, OfferDetailsBuilder cellBuilder) {
        OfferReviewViewModel viewModel = module.provideViewModel(listingsApi, offerManager, cellBuilder);
        return Preconditions.checkNotNull(viewModel, "Cannot return null from a non-@Nullable @Provides method");
    }
}
