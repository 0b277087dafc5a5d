/*
 * Receives each request and response that passes through a driver session.
 */
package com.prilelin.mvi.driver;

public interface DriverLogger<RQ, RS> {
    void logDriverRequest(RQ request);

    void logDriverResponse(RS response);
}
