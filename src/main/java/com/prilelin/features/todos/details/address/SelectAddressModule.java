/*
 * Picks an address-selection view model class from an UpdateAddressMethod value and obtains an
 * instance from the activity-scoped ViewModelProviders store, using the supplied factory. The
 * store is keyed by class and scoped to the activity. So callers in the same activity that pass
 * the same method value get back the same instance instead of a new one.
 */
package com.prilelin.features.todos.details.address;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

import com.prilelin.features.todos.details.address.select.SelectAddressViewModel;
import com.prilelin.features.todos.details.address.select.SelectListingAddressViewModel;
import com.prilelin.features.todos.details.address.select.SelectLocalAddressViewModel;
import com.prilelin.features.todos.details.address.select.SelectOfferAddressViewModel;
import com.prilelin.features.todos.details.address.select.SelectPreviousAddressViewModel;

import kotlin.NoWhenBranchMatchedException;

public final class SelectAddressModule {
    public static final SelectAddressModule INSTANCE = new SelectAddressModule();

    private SelectAddressModule() {}

    public static SelectAddressViewModel provideSelectAddressViewModel(FragmentActivity activity, ViewModelProvider.Factory factory, UpdateAddressMethod updateAddressMethod) {
        Class cls;
        // The four enum values map one to one onto the four classes; for example, BuyerPrevious
        // selects SelectPreviousAddressViewModel.
        switch (updateAddressMethod) {
            case Seller:
                cls = SelectListingAddressViewModel.class;
                break;
            case BuyerCurrent:
                cls = SelectOfferAddressViewModel.class;
                break;
            case BuyerPrevious:
                cls = SelectPreviousAddressViewModel.class;
                break;
            case Local:
                cls = SelectLocalAddressViewModel.class;
                break;
            // Not reached with the current four constants; a constant added to the enum without a
            // case here throws at runtime.
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The cast holds because each class chosen above is treated as a SelectAddressViewModel;
        // get creates the instance through the factory only if the activity's store has none yet.
        return (SelectAddressViewModel) ViewModelProviders.of(activity, factory).get(cls);
    }

    public enum UpdateAddressMethod {Seller, BuyerCurrent, BuyerPrevious, Local}
}
