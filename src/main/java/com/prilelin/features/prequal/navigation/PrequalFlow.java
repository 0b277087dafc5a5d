/*
 * Contract for running the prequal flow. start yields one PrequalFlowResult, and the setters
 * report sign-in, email-verification and final outcomes.
 */
package com.prilelin.features.prequal.navigation;

import io.reactivex.Single;

public interface PrequalFlow {
    void setEmailVerificationResult(boolean emailConfirmed);

    void setResult(PrequalFlowResult prequalFlowResult);

    void setSignInResult(boolean success, boolean signedIn);

    Single<PrequalFlowResult> start();
}
