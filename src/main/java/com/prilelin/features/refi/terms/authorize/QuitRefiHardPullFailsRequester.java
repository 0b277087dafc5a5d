/*
 * Write side for quitting authorization after a hard pull fails.
 */
package com.prilelin.features.refi.terms.authorize;

public interface QuitRefiHardPullFailsRequester {
    void quit();
}
