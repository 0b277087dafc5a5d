/*
 * Serves the address repository by handing each call straight to the injected AddressApi. No
 * caching or changes are made along the way.
 */
package com.prilelin.repos.address;

import com.prilelin.api.apis.AddressApi;
import com.prilelin.api.models.Address;
import com.prilelin.api.models.State;
import com.prilelin.api.requests.address.CreateAddressRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public final class AddressRepositoryImpl implements AddressRepository {
    private final AddressApi api;

    @Inject
    public AddressRepositoryImpl(AddressApi addressApi) {
        api = addressApi;
    }

    @Override
    public Single<List<Address>> getAddresses() {
        return this.api.get();
    }

    @Override
    public Single<Address> createAddress(String addressLine1, String addressLine2, String city, State state, String zip, String country) {
        // The fields go into one CreateAddressRequest, in the same order as the parameters.
        return this.api.post(new CreateAddressRequest(addressLine1, addressLine2, city, state, zip, country));
    }

    @Override
    public Completable deleteAddress(int id) {
        // The delete response body is dropped. The Completable finishes when the API call succeeds
        // and passes on its error when it fails.
        return this.api.delete(id).toCompletable();
    }
}
