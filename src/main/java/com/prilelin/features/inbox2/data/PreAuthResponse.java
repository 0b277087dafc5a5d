/*
 * Stateless pre-auth response with no fields, shared through one instance.
 */
package com.prilelin.features.inbox2.data;

public final class PreAuthResponse {
    public static final PreAuthResponse INSTANCE = new PreAuthResponse();

    private PreAuthResponse() {}
}
