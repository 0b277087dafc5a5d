/*
 * Names PhoneNumberFragment through a single abstract method and holds no state.
 */
package com.prilelin.features.main;

import com.prilelin.features.todos.details.phone.PhoneNumberFragment;

public abstract class PhoneNumberFragmentModule {
    public abstract PhoneNumberFragment providePhoneNumberFragment();

}
