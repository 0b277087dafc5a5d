package com.prilelin.features.login;

/**
 * This class and {@link SignInActivityModule_ContributeSignInActivity} wire up SignInActivity to allow for injection.
 */
public abstract class SignInActivityModule {

    /**
     * Declares SignInActivity as injectable through its own subcomponent.
     */
    public abstract SignInActivity contributeSignInActivity();
}
