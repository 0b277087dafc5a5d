/*
 * Supplies the cancel-listing URL provider. Each get reads the environment string from its
 * provider and passes it to the module's provideInitalUrlProvider through the static proxy, which
 * throws if the module returns null. The static create wraps a module and an environment provider
 * in a new factory.
 */
package com.prilelin.features.cancellisting2;

import com.prilelin.features.cancellisting2.domain.CancelListingUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CancelListingWebviewModule_ProvideInitalUrlProviderFactory implements Factory<CancelListingUrlProvider> {
    private final CancelListingWebviewModule module;
    private final Provider<String> environmentProvider;

    public CancelListingWebviewModule_ProvideInitalUrlProviderFactory(CancelListingWebviewModule module,
                                                                      Provider<String> environmentProvider) {
        this.module = module;
        this.environmentProvider = environmentProvider;
    }

    @Override
    public CancelListingUrlProvider get() {
        // The environment is fetched on every call, and a null string makes the module throw
        // before any URL provider is built.
        return proxyProvideInitalUrlProvider(module, environmentProvider.get());
    }

    public static CancelListingWebviewModule_ProvideInitalUrlProviderFactory create(
            CancelListingWebviewModule module,
            Provider<String> environmentProvider) {
        return new CancelListingWebviewModule_ProvideInitalUrlProviderFactory(module, environmentProvider);
    }

    /**
     * Proxies {@link CancelListingWebviewModule#provideInitalUrlProvider}.
     */
    public static CancelListingUrlProvider proxyProvideInitalUrlProvider(
            CancelListingWebviewModule instance,
            String environment) {
        return Preconditions.checkNotNull(instance.provideInitalUrlProvider(environment),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
