/*
 * Adapts the Branch SDK: it identifies users, logs them out and, as a deep-link callback, starts a
 * Branch session for a resolved link. Only identity is supported; the alias and events flags keep
 * their default false, and the methods behind them always throw UnsupportedOperationException. The
 * constructor picks either the live or the test Branch instance.
 */
package com.prilelin.analytics.client;

import android.content.Context;
import android.net.Uri;

import com.prilelin.analytics.deeplink.DeepLinkCallback;
import com.prilelin.analytics.event.AnalyticsEvent;
import com.prilelin.analytics.event.AnalyticsEvent.TrackingPreference;
import com.prilelin.api.models.User;

import io.branch.referral.Branch;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BranchClient implements AnalyticsClient, DeepLinkCallback {
    @Override
    public void logEvent(AnalyticsEvent event) {
        // Delegates to trackEvent, which always throws.
        this.trackEvent(event);
    }

    @Override
    public void setAlias(User user) {
        this.setAliasUnsupported(user);
    }

    private final boolean identitySupported;
    private boolean aliasSupported;
    private boolean eventsSupported;

    @Override
    public boolean supportsIdentity() {
        return this.identitySupported;
    }

    @Override
    public boolean supportsAlias() {
        return this.aliasSupported;
    }

    @Override
    public boolean supportsEvents() {
        return this.eventsSupported;
    }

    @Override
    public List<TrackingPreference> getProviders() {
        return this.providers;
    }

    @Override
    public void registerUser(User user, String id) {
        // The Branch identity is the numeric user id, and the distinct id passed in travels along
        // as request metadata under a Mixpanel-named key.
        this.branch.setIdentity(String.valueOf(user.getId()));
        this.branch.setRequestMetadata("$mixpanel_distinct_id", id);
    }

    @Override
    public void onLinkResolved(Branch.BranchReferralInitListener callback, Uri data) {
        // Starts a Branch session for the resolved link and reports back through the given
        // listener.
        this.branch.initSession(callback, data);
    }

    @Override
    public void logoutUser() {
        this.branch.logout();
    }

    public Void setAliasUnsupported(User user) {
        throw new UnsupportedOperationException("BranchAnalytics client does not support setting an alias for a user");
    }

    /**
     * Declared to return Void only to fit the signature; it never returns normally.
     */
    public Void trackEvent(AnalyticsEvent event) {
        throw new UnsupportedOperationException("BranchAnalytics client does not support tracking Events");
    }

    public BranchClient(Context appContext, boolean autoInstance) {
        this.identitySupported = true;

        Branch branch;
        if (autoInstance) {
            branch = Branch.getAutoInstance(appContext);
        } else {
            // Test instance with logging enabled
            branch = Branch.getAutoTestInstance(appContext);
            Branch.enableLogging();
        }
        this.branch = branch;

        // Listed only under All, so no provider-specific preference names Branch.
        this.providers = CollectionsKt.listOf(TrackingPreference.All);
    }

    private final Branch branch;
    private final List providers;
}
