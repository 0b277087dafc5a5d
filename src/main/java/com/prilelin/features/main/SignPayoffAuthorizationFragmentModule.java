/*
 * Lists SignPayoffAuthorizationFragment as the one fragment type this module declares, through a
 * single abstract method.
 */
package com.prilelin.features.main;

import com.prilelin.features.todos.details.payoff.SignPayoffAuthorizationFragment;

public abstract class SignPayoffAuthorizationFragmentModule {
  public abstract SignPayoffAuthorizationFragment provideSignPayoffAuthorizationFragment();
}
