/*
 * Injects an AnalyticsTracker into the analyticsHub field of PhotosFragment, asking the provider
 * for an instance on each injectMembers call.
 */
package com.prilelin.features.posting;

import com.prilelin.analytics.hub.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotosFragment_MembersInjector implements MembersInjector<PhotosFragment> {
    private final Provider<AnalyticsTracker> analyticsHubProvider;

    public PhotosFragment_MembersInjector(Provider<AnalyticsTracker> analyticsHubProvider) {
        this.analyticsHubProvider = analyticsHubProvider;
    }

    public static MembersInjector<PhotosFragment> create(Provider<AnalyticsTracker> analyticsHubProvider) {
        return new PhotosFragment_MembersInjector(analyticsHubProvider);
    }

    @Override
    public void injectMembers(PhotosFragment instance) {
        injectAnalyticsHub(instance, analyticsHubProvider.get());
    }

    public static void injectAnalyticsHub(PhotosFragment instance, AnalyticsTracker analyticsHub) {
        // Assigns the field directly, so analyticsHub must stay non-private for this same-package
        // class to reach it.
        instance.analyticsHub = analyticsHub;
    }
}
