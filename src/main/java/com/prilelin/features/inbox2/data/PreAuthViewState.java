/*
 * Stateless pre-auth view state with no fields, shared through one instance.
 */
package com.prilelin.features.inbox2.data;

public final class PreAuthViewState {
    public static final PreAuthViewState INSTANCE = new PreAuthViewState();

    private PreAuthViewState() {}
}
