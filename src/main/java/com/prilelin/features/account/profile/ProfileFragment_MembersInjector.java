/*
 * Fills the five injected fields of a ProfileFragment: view model, session repository, analytics
 * tracker, logger and configuration client. create or the constructor stores one Provider per
 * dependency. injectMembers asks each Provider for a value and writes it through a static setter,
 * in the order view model, repository, tracker, logger, configuration client. The static setters
 * can also be called alone to set a single field.
 */
package com.prilelin.features.account.profile;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.singletons.ConfigurationClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
    private final Provider<AnalyticsTracker> analyticsHubProvider;
    private final Provider<Logger> breadcrumberProvider;
    private final Provider<ConfigurationClient> configurationClientProvider;
    private final Provider<SessionRepository> meRepoProvider;
    private final Provider<ProfileViewModel> viewModelProvider;

    /**
     * Static factory with the same parameter order as the constructor; it only forwards to it.
     */
    public static MembersInjector<ProfileFragment> create(Provider<ProfileViewModel> viewModelProvider, Provider<SessionRepository> meRepoProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<Logger> breadcrumberProvider, Provider<ConfigurationClient> configurationClientProvider) {
        return new ProfileFragment_MembersInjector(viewModelProvider, meRepoProvider, analyticsHubProvider, breadcrumberProvider, configurationClientProvider);
    }

    /**
     * Calls get on every Provider each time it runs, so whether two fragments share an instance
     * depends on how each Provider is scoped. The fragment's fields must be visible within this
     * package for the direct assignments below to compile.
     */
    public void injectMembers(ProfileFragment instance) {
        injectViewModel(instance, (ProfileViewModel) this.viewModelProvider.get());
        injectMeRepo(instance, (SessionRepository) this.meRepoProvider.get());
        injectAnalyticsHub(instance, (AnalyticsTracker) this.analyticsHubProvider.get());
        injectBreadcrumber(instance, (Logger) this.breadcrumberProvider.get());
        injectConfigurationClient(instance, (ConfigurationClient) this.configurationClientProvider.get());
    }

    public ProfileFragment_MembersInjector(Provider<ProfileViewModel> viewModelProvider, Provider<SessionRepository> meRepoProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<Logger> breadcrumberProvider, Provider<ConfigurationClient> configurationClientProvider) {
        this.viewModelProvider = viewModelProvider;
        this.meRepoProvider = meRepoProvider;
        this.analyticsHubProvider = analyticsHubProvider;
        this.breadcrumberProvider = breadcrumberProvider;
        this.configurationClientProvider = configurationClientProvider;
    }

    /**
     * Each static setter assigns the field directly with no null check, so a null value is stored
     * as given.
     */
    public static void injectViewModel(ProfileFragment instance, ProfileViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectMeRepo(ProfileFragment instance, SessionRepository meRepo) {
        instance.meRepo = meRepo;
    }

    public static void injectAnalyticsHub(ProfileFragment instance, AnalyticsTracker analyticsHub) {
        instance.analyticsHub = analyticsHub;
    }

    public static void injectBreadcrumber(ProfileFragment instance, Logger breadcrumber) {
        instance.breadcrumber = breadcrumber;
    }

    public static void injectConfigurationClient(ProfileFragment instance, ConfigurationClient configurationClient) {
        instance.configurationClient = configurationClient;
    }
}
