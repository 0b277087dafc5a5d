/*
 * Stateless Runnable singleton that writes one debug log line when A/B testing updates arrive.
 */
package com.prilelin.abtesting;

import timber.log.Timber;

final class LogExperimentJoined implements Runnable {
    public static final LogExperimentJoined instance = new LogExperimentJoined();

    public final void run() {
        Timber.d("Mixpanel: A/B Testing updates received joining experiment");
    }

    LogExperimentJoined() {

    }
}
