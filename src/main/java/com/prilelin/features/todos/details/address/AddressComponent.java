/*
 * Declares the injection entry points for the activity and fragment that select an address and for
 * the fragment that creates one; each inject call fills that object's injected members.
 */
package com.prilelin.features.todos.details.address;

import com.prilelin.features.todos.details.address.add.CreateAddressFragment;
import com.prilelin.features.todos.details.address.select.SelectAddressActivity;
import com.prilelin.features.todos.details.address.select.SelectAddressFragment;

public interface AddressComponent {
    void inject(SelectAddressActivity selectAddressActivity);

    void inject(SelectAddressFragment selectAddressFragment);
    void inject(CreateAddressFragment createAddressFragment);
}
