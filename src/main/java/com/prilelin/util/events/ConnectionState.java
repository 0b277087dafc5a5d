/*
 * States emitted by the GoogleApiClient connection listeners in this package.
 */
package com.prilelin.util.events;

public enum ConnectionState {
    Connected,
    ConnectionSuspended,
    ConnectionFailed
};
