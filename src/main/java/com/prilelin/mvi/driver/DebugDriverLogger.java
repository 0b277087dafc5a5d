package com.prilelin.mvi.driver;

/**
 * Stateless logger that makes one call per event, prefixed with a fixed label.
 */
public final class DebugDriverLogger<RQ, RS> implements DriverLogger<RQ, RS> {
    @Override
    public void logDriverRequest(RQ request) {
        c.a.a_2.a("Request: " + request, new Object[0]);
    }

    @Override
    public void logDriverResponse(RS response) {
        c.a.a_2.a("Response: " + response, new Object[0]);
    }
}
