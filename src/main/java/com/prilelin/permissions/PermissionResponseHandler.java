/*
 * Callback that receives an array of permission responses to handle together.
 */
package com.prilelin.permissions;

public interface PermissionResponseHandler {
    void handlePermissionResponses(PermissionResponse[] responses);
}
