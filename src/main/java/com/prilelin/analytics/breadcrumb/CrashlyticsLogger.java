/*
 * Sends breadcrumb messages, location transitions and exceptions to Crashlytics; building an
 * instance first registers the Crashlytics kit with Fabric.
 */
package com.prilelin.analytics.breadcrumb;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public final class CrashlyticsLogger implements Logger {
    @Override
    public void logTransition(String fromLocationName, String toLocationUri) {
        Crashlytics.log("Deeplinking from: " + fromLocationName + " to: " + toLocationUri);
    }

    @Override
    public void logMessage(String text) {
        Crashlytics.log(text);
    }

    @Override
    public void logException(Throwable keyString) {
        // A null throwable is replaced by one that describes the null call, so a report is still
        // filed instead of null reaching the library.
        if(keyString == null) {
            Crashlytics.logException(new Throwable("LogException() was called with a null exception"));
        } else {
            Crashlytics.logException(keyString);
        }
    }

    public CrashlyticsLogger(Context appContext) {
        Fabric.with(appContext, new Crashlytics());
    }
}
