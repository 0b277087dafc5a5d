/*
 * Names two address fragments, SelectAddressFragment and CreateAddressFragment, one abstract
 * method each; companion classes declare their subcomponents.
 */
package com.prilelin.features.main;

import com.prilelin.features.todos.details.address.add.CreateAddressFragment;
import com.prilelin.features.todos.details.address.select.SelectAddressFragment;

public abstract class SelectAddressFragmentsModule {

    public abstract SelectAddressFragment contributeSelectAddressFragment();

    public abstract CreateAddressFragment contributeAddAddressFragment();

}
