/*
 * Interface that supplies one device identifier string through getDeviceId.
 */
package com.prilelin.singletons;

public interface DevicePrintClient {
    String getDeviceId();
}
