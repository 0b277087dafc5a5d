package com.prilelin.abtesting;

import c.a.a_2;

/**
 * Stateless, so one shared instance serves every post.
 */
final class LogTweaksUpdated implements Runnable {
    public static final LogTweaksUpdated instance = new LogTweaksUpdated();

    public final void run() {
        a_2.b("Mixpanel: A/B Testing tweaks updated");
    }

    LogTweaksUpdated() {

    }
}
