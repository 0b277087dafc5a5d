/*
 * Caches the user's addresses and publishes them on a subject. loadAddresses converts the
 * repository's RxJava 2 result to RxJava 1, then on success replaces the cache and emits a copy.
 * deleteAddress emits a copy after dropping the matching entry, once the repository delete
 * completes.
 */
package com.prilelin.features.account.address;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import android.support.annotation.NonNull;

import com.prilelin.api.models.Address;
import com.prilelin.base.viewmodel.BaseViewModel;
import com.prilelin.repos.address.AddressRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.Single;

/**
 * Simple implementation of an address view model.
 */
public class AddressFragmentViewModel extends BaseViewModel implements AddressViewModel {

    private final AddressRepository addressRepo;

    /**
     * A new subscriber first receives the latest list, or waits if none has been emitted yet.
     */
    private final BehaviorSubject<List<Address>> addressSubject = BehaviorSubject.create();
    /**
     * A single list instance is reused and changed in place; every emission passes a fresh copy
     * of it.
     */
    private final List<Address> addressList = new ArrayList<>(1);

    public AddressFragmentViewModel(@NonNull AddressRepository addressRepo) {
        this.addressRepo = addressRepo;
    }

    @Override public Single<List<Address>> loadAddresses() {
        return
            RxJavaInterop
                .toV1Single(addressRepo.getAddresses())
                .doOnSuccess(this::onAddressesReceived)
                .retry(3L);
    }

    @Override public Observable<List<Address>> currentAddresses() {
        return addressSubject;
    }

    @Override public Completable deleteAddress(int addressId) {
        return
            RxJavaInterop
                .toV1Completable(addressRepo.deleteAddress(addressId))
                .doOnCompleted(() -> onDeleteAddress(addressId));
    }

    private void onAddressesReceived(List<Address> addresses) {
        addressList.clear();
        addressList.addAll(addresses);
        // A copy is emitted so later changes to addressList can't alter a list a subscriber
        // already holds.
        addressSubject.onNext(new ArrayList<>(addressList));
    }

    private void onDeleteAddress(int addressId) {
        // Remove the deleted address, notify listeners.
        for (int i = 0; i < addressList.size(); i ++) {
            final Address addy = addressList.get(i);
            // Only the first matching id is removed: ids [4, 7, 9] with 7 deleted give [4, 9], and
            // with no match the unchanged list is emitted again.
            if (addressId == addy.getId()) {
                addressList.remove(i);
                break;
            }
        }
        addressSubject.onNext(new ArrayList<>(addressList));
    }
}
