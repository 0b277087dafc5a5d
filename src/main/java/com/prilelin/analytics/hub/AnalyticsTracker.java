/*
 * Operations for identifying and updating a user, tracking events and flushing;
 * AnalyticsDispatcher implements them.
 */
package com.prilelin.analytics.hub;

import com.prilelin.analytics.event.AnalyticsEvent;
import com.prilelin.api.models.User;

public interface AnalyticsTracker {
    void flush();

    void identify(User user);

    void track(AnalyticsEvent analyticsEvent);

    void updateUser(User user);
}
