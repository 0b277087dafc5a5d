/*
 * Closed set of pre-auth view intents: the private constructor allows only nested subclasses, and
 * the sign-in click carries no data.
 */
package com.prilelin.features.inbox2.data;

public abstract class PreAuthViewIntent {
    private PreAuthViewIntent() {}

    public static final class SignInClicked extends PreAuthViewIntent {
        public static final PreAuthViewIntent.SignInClicked INSTANCE = new PreAuthViewIntent.SignInClicked();

        private SignInClicked() {
            super();
        }
    }

}
