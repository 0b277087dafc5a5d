/*
 * Dagger members injector for PersonalFragment. It holds providers for the analytics tracker and
 * the breadcrumb logger and assigns their values straight to the fragment's package-private
 * fields, which is why those fields cannot be private.
 */
package com.prilelin.features.account.personal;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;

public final class PersonalFragment_MembersInjector implements MembersInjector<PersonalFragment> {
	private final Provider<AnalyticsTracker> analyticsHubProvider;
	private final Provider<Logger> breadcrumberProvider;

	public PersonalFragment_MembersInjector(Provider<AnalyticsTracker> analyticsHubProvider,
			Provider<Logger> breadcrumberProvider) {
		this.analyticsHubProvider = analyticsHubProvider;
		this.breadcrumberProvider = breadcrumberProvider;
	}

	public static MembersInjector<PersonalFragment> create(Provider<AnalyticsTracker> analyticsHubProvider,
			Provider<Logger> breadcrumberProvider) {
		return new PersonalFragment_MembersInjector(analyticsHubProvider, breadcrumberProvider);
	}

	@Override
	public void injectMembers(PersonalFragment instance) {
		// Each provider is read once per injection; whether fragments share instances depends on
		// how the provider is scoped.
		injectAnalyticsHub(instance, analyticsHubProvider.get());
		injectBreadcrumber(instance, breadcrumberProvider.get());
	}

	/**
	 * Static, so a single field can be set without an injector instance.
	 */
	public static void injectAnalyticsHub(
			PersonalFragment instance, AnalyticsTracker analyticsHub) {
		instance.analyticsHub = analyticsHub;
	}

	public static void injectBreadcrumber(
			PersonalFragment instance, Logger breadcrumber) {
		instance.breadcrumber = breadcrumber;
	}
}
