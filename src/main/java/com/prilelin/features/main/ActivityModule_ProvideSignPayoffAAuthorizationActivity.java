/*
 * Nests the AndroidInjector subcomponent type for SignPayoffAuthorizationActivity inside an
 * abstract holder whose private constructor blocks any instance.
 */
package com.prilelin.features.main;

import com.prilelin.features.todos.details.payoff.SignPayoffAuthorizationActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityModule_ProvideSignPayoffAAuthorizationActivity {
  private ActivityModule_ProvideSignPayoffAAuthorizationActivity() {}

  public interface SignPayoffAuthorizationActivitySubcomponent extends AndroidInjector<SignPayoffAuthorizationActivity> {
    /**
     * Inherits AndroidInjector.Builder's seeding and build methods unchanged, producing one
     * injector per activity.
     */
    abstract class Builder extends AndroidInjector.Builder<SignPayoffAuthorizationActivity> {}
  }
}
