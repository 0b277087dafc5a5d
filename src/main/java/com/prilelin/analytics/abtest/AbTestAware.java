package com.prilelin.analytics.abtest;

import com.prilelin.abtesting.AbTestSource;

/**
 * Receives the AB testing client. Upon logging out the user,
 * implementations should call AbTestSource.stop() to clean up
 * the current instance of AB Testing.
 */

public interface AbTestAware {
    /**
     * Keep the client so that logging out can stop this same instance.
     */
    void setAbTestingClient(AbTestSource abTestingClient);
}
