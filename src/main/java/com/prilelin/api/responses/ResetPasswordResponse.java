/*
 * Mutable holder for the single status string of a password reset.
 */
package com.prilelin.api.responses;

public class ResetPasswordResponse {
    public String status;
}
