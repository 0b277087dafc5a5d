package com.prilelin.abtesting;

import c.a.a_2;

/**
 * Stateless, so one shared instance serves every post.
 */
final class LogExperimentJoined implements Runnable {
    public static final LogExperimentJoined instance = new LogExperimentJoined();

    public final void run() {
        a_2.b("Mixpanel: A/B Testing updates received joining experiment");
    }

    LogExperimentJoined() {

    }
}
