/*
 * Holds the analytics events for taps on owned, favorite and recently added vehicle entries, their
 * "See all" links, and sign-in. Each event is built once and handed out through getters on a
 * single shared instance.
 */
package com.prilelin.mycars.analytics;

import com.prilelin.analytics.event.AnalyticsEvent;

public final class AnalyticsEvents {
	
	/**
	 * This is the only instance, because the constructor is private. Callers read the events
	 * through its getters.
	 */
	public static final AnalyticsEvents INSTANCE = new AnalyticsEvents();
	
	/**
	 * Each event is a static constant created when the class loads, so every getter call returns
	 * the same object rather than a new event.
	 */
	private static final AnalyticsEvent carsOwnedTapped = new AnalyticsEvent("Cars I own tapped");
	
	private static final AnalyticsEvent favoritesTapped = new AnalyticsEvent("Favorite vehicles tapped");
	
	private static final AnalyticsEvent recentlyAddedTapped = new AnalyticsEvent("Recently added vehicles tapped");
	
	private static final AnalyticsEvent recentlyAddedSeeAllTapped = new AnalyticsEvent("Recently added (See all) vehicles " +
			"tapped");
	
	private static final AnalyticsEvent favoritesSeeAllTapped = new AnalyticsEvent("Favorites (See all) vehicles tapped");
	
	private static final AnalyticsEvent mySignInTapped = new AnalyticsEvent("My Cars sign in tapped");
	
	private AnalyticsEvents() {
		// Singleton
	}
	
	public final AnalyticsEvent getCarsOwnedTapped() {
		return carsOwnedTapped;
	}
	
	public final AnalyticsEvent getFavoritesTapped() {
		return favoritesTapped;
	}
	
	public final AnalyticsEvent getRecentlyAddedTapped() {
		return recentlyAddedTapped;
	}
	
	public final AnalyticsEvent getRecentlyAddedSeeAllTapped() {
		return recentlyAddedSeeAllTapped;
	}
	
	public final AnalyticsEvent getFavoritesSeeAllTapped() {
		return favoritesSeeAllTapped;
	}
	
	public final AnalyticsEvent getMySignInTapped() {
		return mySignInTapped;
	}
}
