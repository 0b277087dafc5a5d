/*
 * Nests the AndroidInjector subcomponent type for PhoneNumberTodoActivity inside an abstract
 * holder whose private constructor blocks any instance.
 */
package com.prilelin.features.main;

import com.prilelin.features.todos.details.phone.PhoneNumberTodoActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityModule_ProvidePhoneNumberTodoActivity {
  private ActivityModule_ProvidePhoneNumberTodoActivity() {}

  public interface PhoneNumberTodoActivitySubcomponent extends AndroidInjector<PhoneNumberTodoActivity> {
    /**
     * Inherits AndroidInjector.Builder's seeding and build methods unchanged.
     */
    abstract class Builder extends AndroidInjector.Builder<PhoneNumberTodoActivity> {}
  }
}
