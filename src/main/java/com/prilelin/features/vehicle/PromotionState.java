/*
 * Pairs one of seven promotion Status values with a message string; both fields are public and can
 * be reassigned after construction.
 */
package com.prilelin.features.vehicle;

public class PromotionState {
    public Status status;
    public String message;

    public PromotionState(Status status, String message) {
        this.status = status;
        this.message = message;
    }

    enum Status {
        Unavailable,
        Available,
        Activatable,
        Verifyable,
        VerifyableAfterSignIn,
        Activated,
        Unsupported
    }
}
