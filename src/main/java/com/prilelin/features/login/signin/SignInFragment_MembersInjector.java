/*
 * Fills the injectable fields of an existing SignInFragment. injectMembers takes one value from
 * each of four providers and writes it into the fragment's view model, configuration client,
 * analytics tracker and logger fields. Each static inject method sets one field, so it can also be
 * used alone, and each assigns directly, which needs those fields to be visible within this
 * package.
 */
package com.prilelin.features.login.signin;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.singletons.ConfigurationClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment>{
	private final Provider<SignInViewModel> viewModelProvider;
	private final Provider<ConfigurationClient> configurationClientProvider;
	private final Provider<AnalyticsTracker> analyticsHubProvider;
	private final Provider<Logger> breadcrumberProvider;

	public SignInFragment_MembersInjector(Provider<SignInViewModel> viewModelProvider, Provider<ConfigurationClient> configurationClientProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<Logger> breadcrumberProvider) {
		this.viewModelProvider = viewModelProvider;
		this.configurationClientProvider = configurationClientProvider;
		this.analyticsHubProvider = analyticsHubProvider;
		this.breadcrumberProvider = breadcrumberProvider;
	}

	@Override
	public void injectMembers(SignInFragment instance) {
		// Each provider is queried on every injection, so whether values are shared is decided by
		// the providers, not here.
		injectViewModel(instance, viewModelProvider.get());
		injectConfigurationClient(instance, configurationClientProvider.get());
		injectAnalyticsHub(instance, analyticsHubProvider.get());
		injectBreadcrumber(instance, breadcrumberProvider.get());
	}

	/**
	 * Returns a new injector holding the four providers, and nothing is fetched until
	 * injectMembers runs.
	 */
	public static MembersInjector<SignInFragment> create(Provider<SignInViewModel> viewModelProvider, Provider<ConfigurationClient> configurationClientProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<Logger> breadcrumberProvider) {
		return new SignInFragment_MembersInjector(viewModelProvider, configurationClientProvider, analyticsHubProvider, breadcrumberProvider);
	}

	public static void injectViewModel(SignInFragment instance, SignInViewModel viewModel) {
		instance.viewModel = viewModel;
	}

	public static void injectConfigurationClient(SignInFragment instance, ConfigurationClient configurationClient) {
		instance.configurationClient = configurationClient;
	}

	public static void injectAnalyticsHub(SignInFragment instance, AnalyticsTracker analyticsHub) {
		instance.analyticsHub = analyticsHub;
	}

	public static void injectBreadcrumber(SignInFragment instance, Logger breadcrumber) {
		instance.breadcrumber = breadcrumber;
	}
}
