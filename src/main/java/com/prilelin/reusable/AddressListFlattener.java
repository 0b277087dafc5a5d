/*
 * Turns each reverse-geocoding result list into an Observable of its addresses, so flatMap yields
 * one Address per item; an empty list emits nothing.
 */
package com.prilelin.reusable;

import android.location.Address;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class AddressListFlattener<T, R>
        implements Func1 {
    public static final AddressListFlattener INSTANCE = new AddressListFlattener();

    @Override
    public Object call(Object o) {
        return flatten((List)o);
    }

    public final Observable<Address> flatten(List<Address> it) {
        return Observable.from(it);
    }
}
