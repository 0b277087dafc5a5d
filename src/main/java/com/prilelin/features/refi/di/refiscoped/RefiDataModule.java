/*
 * Binds RefinanceDataManager behind RefiAuthorizer, RefinanceObserver and the @StatefulRefiRepo
 * RefinanceRepo, so each of the three resolves to the manager's binding; the qualifier keeps that
 * repository apart from the @StatelessRefiRepo one the manager itself wraps.
 */
package com.prilelin.features.refi.di.refiscoped;

import com.prilelin.features.refi.data.RefiAuthorizer;
import com.prilelin.features.refi.data.RefinanceDataManager;
import com.prilelin.features.refi.data.RefinanceObserver;
import com.prilelin.features.refi.data.RefinanceRepo;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RefiDataModule {

    @Binds
    public abstract RefiAuthorizer bindRefiAuthorizer(RefinanceDataManager refiDataManager);

    @Binds
    public abstract RefinanceObserver bindRefiObserver(RefinanceDataManager refiDataManager);

    @StatefulRefiRepo
    @Binds
    public abstract RefinanceRepo bindRefiRepo(RefinanceDataManager refinanceDataManager);

}
