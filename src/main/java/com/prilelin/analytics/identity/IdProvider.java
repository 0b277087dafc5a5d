/*
 * Supplies the ID that AnalyticsDispatcher passes with each user registration.
 */
package com.prilelin.analytics.identity;

public interface IdProvider {
    String getId();
}
