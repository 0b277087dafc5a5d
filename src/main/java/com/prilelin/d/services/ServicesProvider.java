/*
 * Supplies the DeepLinkRouter to Dagger and hands construction to
 * DeepLinkRouterFactory.createRouter. Its inputs are a buying-power repository, the session
 * repository, the listings API, the refinance repository and a source of user to-dos. The listings
 * API input has the same type that ListingsApiProvider supplies.
 */
package com.prilelin.d.services;

import com.prilelin.api.apis.ListingsApi;
import com.prilelin.features.prequal.buyingpower.BuyingPowerRepo;
import com.prilelin.features.refi.data.RefinanceRepo;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.todos.source.UserTodosDataSource;
import com.prilelin.util.DeepLinkRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the DeepLinkRouter from five dependencies. Nothing is cached, so each get() fetches all
 * five providers and calls DeepLinkRouterFactory again.
 */
public final class ServicesProvider
    implements Factory<DeepLinkRouter>
{
    /**
     * The arguments are stored as given, and get() uses the same order when calling the factory.
     * All five types differ, so swapping two of them would not compile.
     */
    public ServicesProvider(Provider<BuyingPowerRepo> buyingPowerRepoProvider, Provider<SessionRepository> repoProvider, Provider<ListingsApi> listingsApiProvider, Provider<RefinanceRepo> refinanceRepoProvider, Provider<UserTodosDataSource> todoProvider) {
        this.buyingPowerRepoProvider = buyingPowerRepoProvider;
        this.repoProvider = repoProvider;
        this.listingsApiProvider = listingsApiProvider;
        this.refinanceRepoProvider = refinanceRepoProvider;
        this.todoProvider = todoProvider;
    }

    @Override
    public DeepLinkRouter get() {
        return provideServices();
    }

    public DeepLinkRouter provideServices() {
        // Java evaluates these arguments left to right, so the providers run from buying power
        // through to to-dos. If one throws, the providers after it are never reached and no router
        // is built.
        return createServices( buyingPowerRepoProvider.get(),  repoProvider.get(),  listingsApiProvider.get(),  refinanceRepoProvider.get(),  todoProvider.get());
    }

    private Provider<BuyingPowerRepo> buyingPowerRepoProvider;
    private Provider<SessionRepository> repoProvider;
    private Provider<ListingsApi> listingsApiProvider;
    private Provider<RefinanceRepo> refinanceRepoProvider;
    private Provider<UserTodosDataSource> todoProvider;
    public static DeepLinkRouter createServices(BuyingPowerRepo buyingPowerRepo,SessionRepository repo,ListingsApi listingsApi,RefinanceRepo refinanceRepo,UserTodosDataSource Todo) {
        // A null router from the factory throws a NullPointerException with this message rather
        // than being handed out.
        return Preconditions.checkNotNull(com.prilelin.deeplink.services.DeepLinkRouterFactory.createRouter(buyingPowerRepo, repo, listingsApi, refinanceRepo, Todo), "Cannot return null from a non-@Nullable @Provides method");
    }
}
