/*
 * Declares four abstract methods, each taking one concrete address-selection view model and
 * returning it typed as the lifecycle ViewModel base class. There are no bodies here, so nothing
 * runs from this class directly. Its only role is to state that each of the four classes may be
 * offered wherever a plain ViewModel is asked for.
 */
package com.prilelin.features.todos.details.address;

import android.arch.lifecycle.ViewModel;

import com.prilelin.features.todos.details.address.select.SelectListingAddressViewModel;
import com.prilelin.features.todos.details.address.select.SelectLocalAddressViewModel;
import com.prilelin.features.todos.details.address.select.SelectOfferAddressViewModel;
import com.prilelin.features.todos.details.address.select.SelectPreviousAddressViewModel;

public abstract class SelectAddressBindingsModule {

    public abstract ViewModel provideSelectListingAddressViewModel(SelectListingAddressViewModel vm);

    public abstract ViewModel provideSelectLocalAddressViewModel(SelectLocalAddressViewModel vm);

    public abstract ViewModel provideSelectOffeAddressrViewModel(SelectOfferAddressViewModel vm);

    public abstract ViewModel provideSelectedPreviousViewModel(SelectPreviousAddressViewModel vm);
}
