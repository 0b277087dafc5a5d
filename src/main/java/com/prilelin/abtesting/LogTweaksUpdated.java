/*
 * Stateless Runnable singleton that writes one debug log line when tweaks change.
 */
package com.prilelin.abtesting;

import timber.log.Timber;

final class LogTweaksUpdated implements Runnable {
    public static final LogTweaksUpdated instance = new LogTweaksUpdated();

    public final void run() {
        Timber.d("Mixpanel: A/B Testing tweaks updated");
    }

    LogTweaksUpdated() {

    }
}
