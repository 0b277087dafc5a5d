/*
 * Adapts LienholderInformationModule to a Dagger Factory. Each get call pulls a repository from
 * the provider and calls the module's provideViewModel, so every call builds a new view model
 * rather than returning a cached one. create is the static way to build the factory.
 */
package com.prilelin.features.todos.details.lien;

import com.prilelin.repos.lienable.LienableRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LienholderInformationModule_ProvideViewModelFactory implements Factory<LienholderInformationViewModel> {
    private final LienholderInformationModule module;
    private final Provider<LienableRepository> lienableRepoProvider;

    public LienholderInformationModule_ProvideViewModelFactory(LienholderInformationModule module, Provider<LienableRepository> lienableRepoProvider) {
        this.module = module;
        this.lienableRepoProvider = lienableRepoProvider;
    }

    @Override
    public LienholderInformationViewModel get() {
        return proxyProvideViewModel(module, lienableRepoProvider.get());
    }

    public static LienholderInformationModule_ProvideViewModelFactory create(LienholderInformationModule module, Provider<LienableRepository> lienableRepoProvider) {
        return new LienholderInformationModule_ProvideViewModelFactory(module, lienableRepoProvider);
    }

    public static LienholderInformationViewModel proxyProvideViewModel(LienholderInformationModule instance, LienableRepository lienableRepo) {
        // A null from the module fails here with NullPointerException and this message, instead of
        // being injected.
        return Preconditions.checkNotNull(
                instance.provideViewModel(lienableRepo), "Cannot return null from a non-@Nullable @Provides method");
    }
}
