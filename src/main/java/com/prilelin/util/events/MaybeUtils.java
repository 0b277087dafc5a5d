/*
 * Converts a value that may be null into an RxJava 2 Maybe. toMaybe(null) gives an empty Maybe
 * that only completes, and any other value gives a Maybe that emits it once.
 */
package com.prilelin.util.events;

import io.reactivex.Maybe;

public final class MaybeUtils {
    public static final MaybeUtils INSTANCE = new MaybeUtils();

    private MaybeUtils() {
    }

    public final <T> Maybe<T> toMaybe(T value) {
        Maybe<T> result;
        if(value != null) {
            Maybe<T> wrapped = Maybe.just(value);
            if(wrapped != null) {
                result = wrapped;
                return result;
            }
        }

        Maybe<T> empty = Maybe.empty();
        result = empty;
        return result;
    }
}
