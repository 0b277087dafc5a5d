/*
 * Names SignInFragment and SignUpFragment, one abstract method each, with no fields or logic.
 */
package com.prilelin.features.main;

import com.prilelin.features.login.signin.SignInFragment;
import com.prilelin.features.login.signup.SignUpFragment;

public abstract class SignInFragmentsModule {

    public abstract SignInFragment provideSignInFragment();

    public abstract SignUpFragment provideSignUpFragment();

}
