/*
 * Exposes OfferBuilderModule's OfferBuilder method as a Dagger factory. It keeps the module and
 * five providers. Each get reads all five providers in parameter order and calls the module
 * through the static proxy. The proxy turns a null result into a NullPointerException with a fixed
 * message, so consumers never receive a null OfferBuilder.
 */
package com.prilelin.features.offer.builder.di;

import com.prilelin.api.apis.ListingsApi;
import com.prilelin.api.apis.OfferEngineApi;
import com.prilelin.deviceprint.DevicePrintSource;
import com.prilelin.features.offer.builder.domain.OfferBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class OfferBuilderModule_ProvideOfferBuilder$app_productionReleaseFactory implements Factory<OfferBuilder> {
    private final OfferBuilderModule module;
    private final Provider<OfferEngineApi> offerEngineApiProvider;
    private final Provider<ListingsApi> listingsApiProvider;
    private final Provider<DevicePrintSource> deviceSignatureProvider;
    private final Provider<Scheduler> mainSchedulerProvider;
    private final Provider<Scheduler> backgroundSchedulerProvider;

    /**
     * Only stores references; no provider is read until get is called.
     */
    public OfferBuilderModule_ProvideOfferBuilder$app_productionReleaseFactory(OfferBuilderModule module, Provider<OfferEngineApi> offerEngineApiProvider, Provider<ListingsApi> listingsApiProvider, Provider<DevicePrintSource> deviceSignatureProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> backgroundSchedulerProvider) {
        this.module = module;
        this.offerEngineApiProvider = offerEngineApiProvider;
        this.listingsApiProvider = listingsApiProvider;
        this.deviceSignatureProvider = deviceSignatureProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    }

    @Override
    public OfferBuilder get() {
        // Every call reads the providers afresh and builds a new OfferBuilder through the module,
        // so two get calls produce two separate OfferBuilderImpl instances.
        return proxyProvideOfferBuilder$app_productionRelease(module, offerEngineApiProvider.get(), listingsApiProvider.get(), deviceSignatureProvider.get(), mainSchedulerProvider.get(), backgroundSchedulerProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static OfferBuilderModule_ProvideOfferBuilder$app_productionReleaseFactory create(OfferBuilderModule module, Provider<OfferEngineApi> offerEngineApiProvider, Provider<ListingsApi> listingsApiProvider, Provider<DevicePrintSource> deviceSignatureProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> backgroundSchedulerProvider) {
        return new OfferBuilderModule_ProvideOfferBuilder$app_productionReleaseFactory(module, offerEngineApiProvider, listingsApiProvider, deviceSignatureProvider, mainSchedulerProvider, backgroundSchedulerProvider);
    }

    /**
     * Callable without providers when the dependencies are already at hand. The mainScheduler and
     * backgroundScheduler arguments share a type and must keep this order.
     */
    public static OfferBuilder proxyProvideOfferBuilder$app_productionRelease(OfferBuilderModule instance, OfferEngineApi offerEngineApi, ListingsApi listingsApi, DevicePrintSource deviceSignature, Scheduler mainScheduler, Scheduler backgroundScheduler) {
        return Preconditions.checkNotNull(instance.provideOfferBuilder$app_productionRelease(offerEngineApi, listingsApi, deviceSignature, mainScheduler, backgroundScheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
