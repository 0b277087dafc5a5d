/*
 * Returns the PlaceBuffer unchanged; used with flatMapIterable, it makes each Place in the buffer
 * an item of its own.
 */
package com.prilelin.reusable;

import com.google.android.gms.location.places.PlaceBuffer;

import rx.functions.Func1;

final class PlaceResultPassthrough<T, R>
        implements Func1 {
    public static final PlaceResultPassthrough INSTANCE = new PlaceResultPassthrough();

    @Override
    public Object call(Object o) {
        return passthrough((PlaceBuffer)o);
    }

    public final PlaceBuffer passthrough(PlaceBuffer it) {
        return it;
    }
}
