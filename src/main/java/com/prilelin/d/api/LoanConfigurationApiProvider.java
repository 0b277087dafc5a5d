/*
 * Supplies a LoanConfigurationApi. Each get() asks the injected provider for a BlinkerApi and
 * passes it to BlinkerApiModule.provideLoanConfigurationApi. The factory holds only that provider
 * and never stores the result.
 */
package com.prilelin.d.api;

import com.prilelin.api.BlinkerApi;
import com.prilelin.api.apis.LoanConfigurationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoanConfigurationApiProvider
    implements Factory<LoanConfigurationApi>
{
    public LoanConfigurationApiProvider(Provider<BlinkerApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public LoanConfigurationApi get() {
        return provideLoanConfigurationApi();
    }

    public LoanConfigurationApi provideLoanConfigurationApi() {
        return createLoanConfigurationApi( apiProvider.get());
    }

    private Provider<BlinkerApi> apiProvider;
    public static LoanConfigurationApi createLoanConfigurationApi(BlinkerApi api) {
        // This can also be called directly with a BlinkerApi already in hand. A null from the
        // module fails here with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(BlinkerApiModule.provideLoanConfigurationApi(api), "Cannot return null from a non-@Nullable @Provides method");
    }
}
