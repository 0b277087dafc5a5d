/*
 * Supplies SignInFragmentViewModel instances. The get method pulls a fresh dependency from each of
 * the three providers and calls the constructor, so every call yields a new view model with no
 * caching here. The static helpers build either the factory or a view model straight from given
 * values.
 */
package com.prilelin.features.login.signin;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.data.api.LoginManager;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SignInFragmentViewModel_Factory implements Factory<SignInFragmentViewModel>{
	private final Provider<LoginManager> loginManagerProvider;
	private final Provider<AnalyticsTracker> analyticsHubProvider;
	private final Provider<Scheduler> mainSchedulerProvider;

	public SignInFragmentViewModel_Factory(Provider<LoginManager> loginManagerProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<Scheduler> mainSchedulerProvider) {
		this.loginManagerProvider = loginManagerProvider;
		this.analyticsHubProvider = analyticsHubProvider;
		this.mainSchedulerProvider = mainSchedulerProvider;
	}

	@Override
	public SignInFragmentViewModel get() {
		// Providers are read in constructor order: login manager, analytics tracker, then main
		// scheduler.
		return new SignInFragmentViewModel(
				loginManagerProvider.get(),
				analyticsHubProvider.get(),
				mainSchedulerProvider.get()
		);
	}

	public static SignInFragmentViewModel_Factory create(Provider<LoginManager> loginManagerProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<Scheduler> mainSchedulerProvider) {
		return new SignInFragmentViewModel_Factory(loginManagerProvider, analyticsHubProvider, mainSchedulerProvider);
	}

	/**
	 * Skips the providers entirely, for callers that already hold the dependencies.
	 */
	public static SignInFragmentViewModel newSignInFragmentViewModel(LoginManager loginManager, AnalyticsTracker analyticsHub, Scheduler mainScheduler) {
		return new SignInFragmentViewModel(loginManager, analyticsHub, mainScheduler);
	}
}
