/*
 * Implements AbTestLogger by writing each event to Timber at debug level. Every message is
 * prefixed with the service name given at construction, so log lines from several sources can be
 * told apart.
 */
package com.prilelin.abtesting;

import android.annotation.SuppressLint;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

/**
 * The lint suppression allows the log messages to be built by string concatenation inside Timber
 * calls.
 */
@SuppressLint({"BinaryOperationInTimber"})
public final class LoggingAbTestLogger implements AbTestLogger {
    private final String serviceName;

    public String getServiceName() {
        return this.serviceName;
    }

    public LoggingAbTestLogger(String serviceName) {
        // A null service name throws here, so every message is guaranteed a prefix.
        Intrinsics.checkParameterIsNotNull(serviceName, "serviceName");
        this.serviceName = serviceName;
    }

    @Override
    public void logInit() {
        Timber.d(this.getServiceName() + ": A/B Testing is initializing.");
    }

    @Override
    public void logInitialValue(AbValue<?> initialValue) {
        Intrinsics.checkParameterIsNotNull(initialValue, "initialValue");
        Timber.d(this.getServiceName() + ": A/B Testing received initial value: " + initialValue);
    }

    @Override
    public void logRetrieved(String key, ValueType valueType, AbValue<?> value) {
        // The key and valueType must not be null. The value may be null and is then printed as the
        // text null.
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(valueType, "valueType");
        Timber.d(this.getServiceName() + ": A/B Testing key retrieved: " + key + ", valueType: " + valueType + ", value: " + value);
    }

    @Override
    public void logUpdate(AbValue<?> oldValue, AbValue<?> newValue) {
        // Only newValue is checked; oldValue may be null and prints as null.
        Intrinsics.checkParameterIsNotNull(newValue, "newValue");
        Timber.d(this.getServiceName() + ": A/B Testing is updating existing value: " + oldValue + ", with newValue: " + newValue);
    }

    @Override
    public void logReset() {
        Timber.d(this.getServiceName() + ": A/B Testing is resetting.");
    }
}
