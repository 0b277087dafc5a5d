package com.prilelin.mycars.navigation;

/** Navigates to sign in / sign up. */
public interface SignInNavigator {

  /**
   * Called by the router when the flow emits SignInRequested.
   */
  void navigateToSignInSignUp();
}
