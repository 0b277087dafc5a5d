/*
 * Callbacks an A/B test source uses to report its init, first values, reads, changes and resets.
 */
package com.prilelin.abtesting;

public interface AbTestLogger {

    void logInit();

    void logInitialValue(AbValue<?> initialValue);

    void logRetrieved(String key, ValueType valueType, AbValue<?> value);

    void logUpdate(AbValue<?> oldValue, AbValue<?> newValue);

    void logReset();
}
