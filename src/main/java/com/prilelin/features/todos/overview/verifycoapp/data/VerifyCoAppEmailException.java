/*
 * Lists the four failure cases of verifying a co-applicant's email, each with a fixed,
 * human-readable message that getMessage returns.
 */
package com.prilelin.features.todos.overview.verifycoapp.data;

public enum VerifyCoAppEmailException {

    EmailNotFound("Co-applicant email not found"),
    EmailTaken("Email is already in use"),
    EmailInvalid("Invalid email address"),
    EmailResendFailed("Error sending email")
    ;

    private final String message;

    VerifyCoAppEmailException(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }
}
