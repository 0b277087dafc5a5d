/*
 * Immutable holder of one verified flag. The no-argument constructor sets it to false, so an
 * instance built without data reads as not verified.
 */
package com.prilelin.api.responses.auth;

public final class ReAuthenticateResponse {

    private final boolean verified;

    public ReAuthenticateResponse(boolean verified) {
        this.verified = verified;
    }

    public ReAuthenticateResponse() {
        this(false);
    }

    public final boolean getVerified() {
        return verified;
    }
}
