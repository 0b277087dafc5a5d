package com.prilelin.features.account.address;

import com.prilelin.api.models.Address;

import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Single;

/**
 * loadAddresses() starts the fetch, while AddressFragment reads the actual lists from
 * currentAddresses(), which it subscribes to separately on each resume.
 */
public interface AddressViewModel {

    /**
     * @return Observable that emits when initial request for address is complete.
     */
    rx.Single<List<Address>> loadAddresses();

    /**
     * @return Observable that emits when current list of addresses are updated.
     */
    Observable<List<Address>> currentAddresses();

    /**
     * Delete an address.
     *
     * @param addressId Address to delete.
     * @return Completable that completes if deleted, error otherwise.
     */
    Completable deleteAddress(int addressId);
}
