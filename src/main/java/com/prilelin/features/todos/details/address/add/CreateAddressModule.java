/*
 * Exposes CreateAddressFragmentViewModel as the CreateAddressViewModel interface through one
 * abstract method.
 */
package com.prilelin.features.todos.details.address.add;

public abstract class CreateAddressModule {

    public abstract CreateAddressViewModel provideAddAddressViewModel(CreateAddressFragmentViewModel vm);
}
