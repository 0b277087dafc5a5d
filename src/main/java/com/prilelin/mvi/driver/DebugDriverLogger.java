/*
 * Logs every driver request and response to Timber at verbose level, without setting a tag.
 */
package com.prilelin.mvi.driver;

import timber.log.Timber;

public final class DebugDriverLogger<RQ, RS> implements DriverLogger<RQ, RS> {
    @Override
    public void logDriverRequest(RQ request) {
        Timber.v("Request: " + request);
    }

    @Override
    public void logDriverResponse(RS response) {
        Timber.v("Response: " + response);
    }
}
