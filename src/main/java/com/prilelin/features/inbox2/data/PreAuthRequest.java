/*
 * Closed request hierarchy: the private constructors allow only nested subclasses, and the only
 * concrete request is the stateless sign-in navigation singleton, so callers compare against
 * INSTANCE.
 */
package com.prilelin.features.inbox2.data;

public abstract class PreAuthRequest {
    private PreAuthRequest() {}

    public abstract static class Navigate extends PreAuthRequest {
        private Navigate() {
            super();
        }

        public static final class SignIn extends PreAuthRequest.Navigate {
            public static final PreAuthRequest.Navigate.SignIn INSTANCE = new PreAuthRequest.Navigate.SignIn();

            private SignIn() {
                super();
            }
        }

    }
}
