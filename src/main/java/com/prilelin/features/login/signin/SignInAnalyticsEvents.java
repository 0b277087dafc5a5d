/*
 * Holds the sign-in analytics events as one shared instance. Each event is built once when the
 * class loads, and the getters return those same objects, so callers such as the view model pass
 * them straight to a tracker.
 */
package com.prilelin.features.login.signin;

import com.prilelin.analytics.event.AnalyticsEvent;

public final class SignInAnalyticsEvents {
	/**
	 * This is the only instance, since the private constructor below keeps other code from making
	 * more.
	 */
	public static final SignInAnalyticsEvents INSTANCE = new SignInAnalyticsEvents();
	private static final AnalyticsEvent forgotPasswordClicked = new AnalyticsEvent("Forgot password clicked");
	private static final AnalyticsEvent initiateSignInRequestClicked =
		new AnalyticsEvent("Sign in request clicked");
	private static final AnalyticsEvent sendForgotEmailToBlinkerClicked =
		new AnalyticsEvent("Send forgot email to blinker email clicked");
	private static final AnalyticsEvent signInSuccess = new AnalyticsEvent("Sign in success");
	private static final AnalyticsEvent signInFailure = new AnalyticsEvent("Sign in failure");

	private SignInAnalyticsEvents() {
	}

	/**
	 * Each getter returns the identical event object on every call.
	 */
	public final AnalyticsEvent getForgotPasswordClicked() {
		return forgotPasswordClicked;
	}

	public final AnalyticsEvent getInitiateSignInRequestClicked() {
		return initiateSignInRequestClicked;
	}

	public final AnalyticsEvent getSendForgotEmailToBlinkerClicked() {
		return sendForgotEmailToBlinkerClicked;
	}

	public final AnalyticsEvent getSignInSuccess() {
		return signInSuccess;
	}

	public final AnalyticsEvent getSignInFailure() {
		return signInFailure;
	}
}
