/*
 * Fills the dependency fields of a ListingVDPFragment under Dagger's MembersInjector contract. The
 * injector holds nine providers, one for each field. injectMembers takes one value from each
 * provider and writes it through a matching static inject method. Those static methods assign
 * straight to the fragment's fields, so the fields must be visible to this package and not final.
 * Callers get an injector through create and must call injectMembers before the fragment reads any
 * of these fields, since each stays null until then.
 */
package com.prilelin.features.vehicle;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.features.featureflags.FeatureFlags;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.singletons.ConfigurationClient;
import com.prilelin.singletons.FeatureSwitchClient;
import com.prilelin.singletons.rater.AppRaterClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListingVDPFragment_MembersInjector implements MembersInjector<ListingVDPFragment> {
	/**
	 * Each provider is asked for a value on every injectMembers call; whether that gives a shared
	 * or a fresh object is up to the provider, not this class.
	 */
	private final Provider<ListingVDPViewModel> viewModelProvider;
	private final Provider<SessionRepository> meRepoProvider;
	private final Provider<FeatureSwitchClient> featureSwitchClientProvider;
	/**
	 * Supplies a plain String that becomes the fragment's environment field; nothing here checks
	 * or parses its content.
	 */
	private final Provider<String> environmentProvider;
	private final Provider<AppRaterClient> appRaterClientProvider;
	private final Provider<AnalyticsTracker> analyticsHubProvider;
	private final Provider<Logger> breadcrumberProvider;
	private final Provider<ConfigurationClient> configurationClientProvider;
	private final Provider<FeatureFlags> featureFlagsProvider;

	/**
	 * Stores the providers without calling them, so no dependency is built until injectMembers
	 * runs.
	 */
	public ListingVDPFragment_MembersInjector(
			Provider<ListingVDPViewModel> viewModelProvider,
			Provider<SessionRepository> meRepoProvider,
			Provider<FeatureSwitchClient> featureSwitchClientProvider,
			Provider<String> environmentProvider,
			Provider<AppRaterClient> appRaterClientProvider,
			Provider<AnalyticsTracker> analyticsHubProvider,
			Provider<Logger> breadcrumberProvider,
			Provider<ConfigurationClient> configurationClientProvider,
			Provider<FeatureFlags> featureFlagsProvider) {
		this.viewModelProvider = viewModelProvider;
		this.meRepoProvider = meRepoProvider;
		this.featureSwitchClientProvider = featureSwitchClientProvider;
		this.environmentProvider = environmentProvider;
		this.appRaterClientProvider = appRaterClientProvider;
		this.analyticsHubProvider = analyticsHubProvider;
		this.breadcrumberProvider = breadcrumberProvider;
		this.configurationClientProvider = configurationClientProvider;
		this.featureFlagsProvider = featureFlagsProvider;
	}

	/**
	 * Static entry point that forwards to the constructor, so the argument order must match the
	 * constructor's parameter order.
	 */
	public static MembersInjector<ListingVDPFragment> create(
			Provider<ListingVDPViewModel> viewModelProvider,
			Provider<SessionRepository> meRepoProvider,
			Provider<FeatureSwitchClient> featureSwitchClientProvider,
			Provider<String> environmentProvider,
			Provider<AppRaterClient> appRaterClientProvider,
			Provider<AnalyticsTracker> analyticsHubProvider,
			Provider<Logger> breadcrumberProvider,
			Provider<ConfigurationClient> configurationClientProvider,
			Provider<FeatureFlags> featureFlagsProvider) {
		return new ListingVDPFragment_MembersInjector(
				viewModelProvider, meRepoProvider, featureSwitchClientProvider, environmentProvider, appRaterClientProvider, analyticsHubProvider, breadcrumberProvider, configurationClientProvider, featureFlagsProvider);
	}

	@Override
	public void injectMembers(ListingVDPFragment instance) {
		// Injection runs in a fixed order, view model first and feature flags last; a provider
		// that throws stops the sequence and leaves the later fields unset.
		injectViewModel(instance, viewModelProvider.get());
		injectMeRepo(instance, meRepoProvider.get());
		injectFeatureSwitchClient(instance, featureSwitchClientProvider.get());
		injectEnvironment(instance, environmentProvider.get());
		injectAppRaterClient(instance, appRaterClientProvider.get());
		injectAnalyticsHub(instance, analyticsHubProvider.get());
		injectBreadcrumber(instance, breadcrumberProvider.get());
		injectConfigurationClient(instance, configurationClientProvider.get());
		injectFeatureFlags(instance, featureFlagsProvider.get());
	}

	/**
	 * Each static inject method writes one field directly with no null check, so passing null
	 * leaves that field null; any of them can also be called alone to set a single dependency.
	 */
	public static void injectViewModel(ListingVDPFragment instance, ListingVDPViewModel viewModel) {
		instance.viewModel = viewModel;
	}

	public static void injectMeRepo(ListingVDPFragment instance, SessionRepository meRepo) {
		instance.meRepo = meRepo;
	}

	public static void injectFeatureSwitchClient(ListingVDPFragment instance,
			FeatureSwitchClient featureSwitchClient) {
		instance.featureSwitchClient = featureSwitchClient;
	}

	public static void injectEnvironment(ListingVDPFragment instance, String environment) {
		instance.environment = environment;
	}

	public static void injectAppRaterClient(ListingVDPFragment instance,
			AppRaterClient appRaterClient) {
		instance.appRaterClient = appRaterClient;
	}

	public static void injectAnalyticsHub(ListingVDPFragment instance,
			AnalyticsTracker analyticsHub) {
		instance.analyticsHub = analyticsHub;
	}

	public static void injectBreadcrumber(ListingVDPFragment instance, Logger breadcrumber) {
		instance.breadcrumber = breadcrumber;
	}

	public static void injectConfigurationClient(ListingVDPFragment instance,
			ConfigurationClient configurationClient) {
		instance.configurationClient = configurationClient;
	}

	public static void injectFeatureFlags(ListingVDPFragment instance, FeatureFlags featureFlags) {
		instance.featureFlags = featureFlags;
	}
}
