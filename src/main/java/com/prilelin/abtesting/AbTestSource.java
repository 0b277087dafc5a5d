/*
 * Starts and stops an A/B test source and reads boolean flags by key.
 */
package com.prilelin.abtesting;

public interface AbTestSource {

    void start();

    void stop();

    AbValue<Boolean> getBooleanValue(String key);
}
