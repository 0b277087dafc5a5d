package com.prilelin.features.account.address;

import a.a.a.a.e;

import android.support.annotation.NonNull;

import com.prilelin.api.models.Address;
import com.prilelin.base.viewmodel.BaseViewModel;
import com.prilelin.repos.address.AddressRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Completable;
import rx.e_2;
import rx.g.b_2;
import rx.i;

/**
 * Simple implementation of an address view model.
 */
public class AddressFragmentViewModel extends BaseViewModel implements AddressViewModel {

    private final AddressRepository addressRepo;

    private final b_2<List<Address>> addressSubject = b_2.a();
    /**
     * A single list instance is reused, and every emission passes this same object after it has
     * been changed in place.
     */
    private final List<Address> addressList = new ArrayList<>(1);

    public AddressFragmentViewModel(@NonNull AddressRepository addressRepo) {
        this.addressRepo = addressRepo;
    }

    @Override public i<List<Address>> loadAddresses() {
        return
            e
                .a(addressRepo.getAddresses())
                .b(this::onAddressesReceived)
                .a(3L);
    }

    @Override public e_2<List<Address>> currentAddresses() {
        return addressSubject;
    }

    @Override public Completable deleteAddress(int addressId) {
        return
            e
                .a(addressRepo.deleteAddress(addressId))
                .a(() -> onDeleteAddress(addressId));
    }

    private void onAddressesReceived(List<Address> addresses) {
        // Copies the received items, so later changes to the caller's list do not reach
        // addressList. A null list makes addAll throw.
        addressList.clear();
        addressList.addAll(addresses);
        addressSubject.onNext(addressList);
    }

    /**
     * Removes only the first address with this id. If none matches, the unchanged list is still
     * re-emitted.
     */
    private void onDeleteAddress(int addressId) {
        // Remove the deleted address, notify listeners.
        for (int i = 0; i < addressList.size(); i ++) {
            final Address addy = addressList.get(i);
            if (addressId == addy.getId()) {
                // Removes by int index, not by object, and the break stops the loop before the
                // shifted indices matter.
                addressList.remove(i);
                break;
            }
        }
        addressSubject.onNext(addressList);
    }
}
