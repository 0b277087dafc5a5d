/*
 * Supplies the SignInActivity itself wherever a FragmentActivity is requested, so such
 * dependencies receive the sign-in screen.
 */
package com.prilelin.features.login;

import android.support.v4.app.FragmentActivity;

public final class SignInFragmentActivityProviderModule {
    public static final SignInFragmentActivityProviderModule INSTANCE = new SignInFragmentActivityProviderModule();

    private SignInFragmentActivityProviderModule() {
    }

    public static final FragmentActivity provideFragmentActivity(SignInActivity signInActivity) {
        return signInActivity;
    }
}
