/*
 * Breadcrumb logging contract for location transitions, plain messages and exceptions.
 */
package com.prilelin.analytics.breadcrumb;

public interface Logger {
    void logTransition(String fromLocationName, String toLocationUri);

    void logMessage(String message);

    void logException(Throwable keyString);
}
