/*
 * Immutable holder of one status string. The no-argument constructor leaves status null, so
 * getStatus can return null.
 */
package com.prilelin.api.responses.auth;

public final class ResetPasswordResponse {

    private final String status;

    public ResetPasswordResponse(String status) {
        this.status = status;
    }

    public ResetPasswordResponse() {
        this(null);
    }

    public final String getStatus() {
        return status;
    }
}
