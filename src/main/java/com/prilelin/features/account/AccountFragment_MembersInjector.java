/*
 * Dagger members injector for AccountFragment. injectMembers takes one value from each of five
 * providers and assigns them in a fixed order: view model, session manager, session repository,
 * analytics tracker and logger. Each static inject method writes one package-visible field
 * directly, so those field names and their visibility must stay in step with AccountFragment.
 */
package com.prilelin.features.account;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.data.app.SessionManager;
import com.prilelin.repos.me.SessionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
    /**
     * Field names don't follow their types: analyticsHub holds an AnalyticsTracker, meRepo a
     * SessionRepository and breadcrumber a Logger.
     */
    private final Provider<AnalyticsTracker> analyticsHubProvider;
    private final Provider<Logger> breadcrumberProvider;
    private final Provider<SessionRepository> meRepoProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<AccountViewModel> viewModelProvider;

    /**
     * The parameter order differs from the field declaration order; create() and any caller must
     * pass the providers in this order.
     */
    public AccountFragment_MembersInjector(Provider<AccountViewModel> viewModelProvider, Provider<SessionManager> sessionManagerProvider, Provider<SessionRepository> meRepoProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<Logger> breadcrumberProvider) {
        this.viewModelProvider = viewModelProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.meRepoProvider = meRepoProvider;
        this.analyticsHubProvider = analyticsHubProvider;
        this.breadcrumberProvider = breadcrumberProvider;
    }

    public static MembersInjector<AccountFragment> create(Provider<AccountViewModel> viewModelProvider, Provider<SessionManager> sessionManagerProvider, Provider<SessionRepository> meRepoProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<Logger> breadcrumberProvider) {
        return new AccountFragment_MembersInjector(viewModelProvider, sessionManagerProvider, meRepoProvider, analyticsHubProvider, breadcrumberProvider);
    }

    /**
     * Each get() runs on every injection, so whether the fragment shares instances depends on the
     * providers' scopes.
     */
    public void injectMembers(AccountFragment instance) {
        injectViewModel(instance, (AccountViewModel) this.viewModelProvider.get());
        injectSessionManager(instance, (SessionManager) this.sessionManagerProvider.get());
        injectMeRepo(instance, (SessionRepository) this.meRepoProvider.get());
        injectAnalyticsHub(instance, (AnalyticsTracker) this.analyticsHubProvider.get());
        injectBreadcrumber(instance, (Logger) this.breadcrumberProvider.get());
    }

    /**
     * The static setters assign fields directly, bypassing the providers; tests or other callers
     * can use them to set a single dependency.
     */
    public static void injectViewModel(AccountFragment instance, AccountViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectSessionManager(AccountFragment instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectMeRepo(AccountFragment instance, SessionRepository meRepo) {
        instance.meRepo = meRepo;
    }

    public static void injectAnalyticsHub(AccountFragment instance, AnalyticsTracker analyticsHub) {
        instance.analyticsHub = analyticsHub;
    }

    public static void injectBreadcrumber(AccountFragment instance, Logger breadcrumber) {
        instance.breadcrumber = breadcrumber;
    }
}
