/*
 * Describes the address operations the app needs: listing, creating and deleting addresses, each
 * as an Rx result.
 */
package com.prilelin.repos.address;

import com.prilelin.api.models.Address;
import com.prilelin.api.models.State;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface AddressRepository {
    Completable deleteAddress(int id);

    Single<List<Address>> getAddresses();

    /**
     * The parts of the address are passed separately and the created Address is returned, so
     * callers never build request objects themselves.
     */
    Single<Address> createAddress(String addressLine1, String addressLine2, String city, State state, String zip, String country);
}
