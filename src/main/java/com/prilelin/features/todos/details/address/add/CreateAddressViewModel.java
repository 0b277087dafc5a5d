/*
 * Contract for saving an entered address and returning an Observable of the saved Address;
 * implementations also carry ViewModelDisposable's members.
 */
package com.prilelin.features.todos.details.address.add;

import com.prilelin.api.models.Address;
import com.prilelin.common.viewmodel.ViewModelDisposable;
import com.prilelin.models.address.LocalAddress;

import rx.Observable;

public interface CreateAddressViewModel extends ViewModelDisposable {

    Observable<Address> addAddress(LocalAddress address);
}
