/*
 * Builds RefinanceDataManager instances for a Dagger graph from three providers. get() asks each
 * provider for a value at call time and constructs a new manager, so each call yields a separate
 * instance with its own holder. create wraps the providers in a factory, and
 * newRefinanceDataManager constructs a manager straight from ready values.
 */
package com.prilelin.features.refi.data;

import com.prilelin.api.models.Refinance;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefinanceDataManager_Factory implements Factory<RefinanceDataManager>
{
    private final Provider<RefinanceRepo> refinanceRepoProvider;
    private final Provider<RefiAuthorizer> refiAuthorizerProvider;
    private final Provider<Refinance> initialValueProvider;

    public RefinanceDataManager_Factory(Provider<RefinanceRepo> refinanceRepoProvider,
                                        Provider<RefiAuthorizer> refiAuthorizerProvider,
                                        Provider<Refinance> initialValueProvider)
    {
        this.refinanceRepoProvider = refinanceRepoProvider;
        this.refiAuthorizerProvider = refiAuthorizerProvider;
        this.initialValueProvider = initialValueProvider;
    }

    @Override
    public RefinanceDataManager get()
    {
        // Provider order must match the constructor's parameters: repository, authorizer, then the
        // initial refinance that seeds the holder.
        return new RefinanceDataManager(
                refinanceRepoProvider.get(),
                refiAuthorizerProvider.get(),
                initialValueProvider.get());
    }

    public static RefinanceDataManager_Factory create(Provider<RefinanceRepo> refinanceRepoProvider,
                                                      Provider<RefiAuthorizer> refiAuthorizerProvider,
                                                      Provider<Refinance> initialValueProvider)
    {
        return new RefinanceDataManager_Factory(
                refinanceRepoProvider, refiAuthorizerProvider, initialValueProvider);
    }

    /**
     * Skips the providers, for callers that already hold the three dependencies; the result is the
     * same as one get() call.
     */
    public static RefinanceDataManager newRefinanceDataManager(RefinanceRepo refinanceRepo,
                                                               RefiAuthorizer refiAuthorizer,
                                                               Refinance initialValue)
    {
        return new RefinanceDataManager(refinanceRepo, refiAuthorizer, initialValue);
    }
}
