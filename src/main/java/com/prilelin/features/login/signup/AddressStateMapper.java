/*
 * Turns a reverse-geocoded Address into a State taken from its admin area, and throws
 * IllegalStateException when that area is null or blank.
 */
package com.prilelin.features.login.signup;

import android.location.Address;

import com.prilelin.api.models.State;
import kotlin.text.StringsKt;

import rx.functions.Func1;

final class AddressStateMapper<T, R> implements Func1 {
    public static final AddressStateMapper INSTANCE = new AddressStateMapper();

    /**
     * Untyped entry point that rx Func1 callers reach; it casts the argument and delegates to the
     * typed overload.
     */
    public Object call(Object address) {
        return this.call((Address) address);
    }

    public final State call(Address it) {
        String adminArea = it.getAdminArea();
        if (adminArea == null || StringsKt.isBlank(adminArea)) {
            throw new IllegalStateException();
        } else {
            State.Companion companion = State.Companion;
            return companion.from(adminArea);
        }
    }

    AddressStateMapper() {
    }
}
