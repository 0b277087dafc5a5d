package com.prilelin.features.refi.di.refiscoped;

import com.prilelin.api.apis.RefinanceApi;
import com.prilelin.features.refi.data.RefiApiAuthorizer;
import com.prilelin.features.refi.data.RefinanceDataManager;
import com.prilelin.features.refi.data.RefinanceRepo;

import dagger.Module;
import dagger.Provides;

@Module
public final class RefiDatamanagerModule {

    public static final RefiDatamanagerModule INSTANCE = new RefiDatamanagerModule();

    private RefiDatamanagerModule() {}

    // Third argument is left to its default value (mask 4)
    @Provides
    public static final RefinanceDataManager provideRefiDataManager(@StatelessRefiRepo RefinanceRepo refiRepo,
                                                               RefinanceApi refiApi) {
        // The third parameter, the starting refinance, keeps its default: none.
        return new RefinanceDataManager(refiRepo, new RefiApiAuthorizer(refiApi), null);
    }
}
