/*
 * Supplies PreviewVDPViewModel instances to the dependency graph. It stores one Provider for each
 * argument of PreviewVDPModule.provideViewModel. Each get call pulls current values from those
 * providers and passes them through that method, and a null result is rejected.
 */
package com.prilelin.features.vehicle;

import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.common.util.GooglePlayServicesClient;
import com.prilelin.repos.me.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreviewVDPModule_ProvideViewModelFactory implements Factory<PreviewVDPViewModel> {
    /**
     * Each provider is resolved on every get call, not when this factory is constructed.
     */
    private final Provider<StringProvider> stringProvider;
    private final Provider<GooglePlayServicesClient> googlePlayServicesClientProvider;
    private final Provider<SessionRepository> meRepoProvider;

    public PreviewVDPModule_ProvideViewModelFactory(
            Provider<StringProvider> stringProvider,
            Provider<GooglePlayServicesClient> googlePlayServicesClientProvider,
            Provider<SessionRepository> meRepoProvider) {
        this.stringProvider = stringProvider;
        this.googlePlayServicesClientProvider = googlePlayServicesClientProvider;
        this.meRepoProvider = meRepoProvider;
    }

    @Override
    public PreviewVDPViewModel get() {
        // Nothing is cached here, so every get call builds a new view model from whatever the
        // three providers return at that moment.
        return proxyProvideViewModel(
                stringProvider.get(),
                googlePlayServicesClientProvider.get(),
                meRepoProvider.get());
    }

    public static PreviewVDPModule_ProvideViewModelFactory create(
            Provider<StringProvider> stringProvider,
            Provider<GooglePlayServicesClient> googlePlayServicesClientProvider,
            Provider<SessionRepository> meRepoProvider) {
        return new PreviewVDPModule_ProvideViewModelFactory(
                stringProvider, googlePlayServicesClientProvider, meRepoProvider);
    }

    public static PreviewVDPViewModel proxyProvideViewModel(
            StringProvider stringProvider,
            GooglePlayServicesClient googlePlayServicesClient,
            SessionRepository meRepo) {
        // Throws NullPointerException with this message if provideViewModel returns null, because
        // the binding is not declared nullable.
        return Preconditions.checkNotNull(
                PreviewVDPModule.provideViewModel(stringProvider, googlePlayServicesClient, meRepo),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
