package com.prilelin.features.todos.details.address.add;

import com.prilelin.api.models.Address;
import com.prilelin.api.models.State;
import com.prilelin.base.viewmodel.BaseViewModel;
import com.prilelin.models.address.LocalAddress;
import com.prilelin.repos.address.AddressRepository;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public final class CreateAddressFragmentViewModel extends BaseViewModel implements CreateAddressViewModel {
    private final AddressRepository addressRepo;

    @Inject
    public CreateAddressFragmentViewModel(final AddressRepository addressRepo) {
        super();
        Intrinsics.checkParameterIsNotNull(addressRepo, "addressRepo");
        this.addressRepo = addressRepo;
    }

    @Override
    public Observable<Address> addAddress(LocalAddress address) {
        Intrinsics.checkParameterIsNotNull(address, "address");
        State state = address.getState();
        // A null state throws a NullPointerException here, synchronously, before any Observable
        // exists, so it surfaces at the call site rather than in a subscriber's error handler.
        if (state == null) {
            Intrinsics.throwNpe();
        }
        Observable<Address> Observable = RxJavaInterop.toV1Single(this.addressRepo.createAddress(address.getAddressLine1(), address.getAddressLine2(), address.getCity(), state, address.getZip(), null)).toObservable();
        Intrinsics.checkExpressionValueIsNotNull(Observable, "RxJavaInterop.toV1Single\u2026   )\n    ).toObservable()");
        return Observable;
    }
}
