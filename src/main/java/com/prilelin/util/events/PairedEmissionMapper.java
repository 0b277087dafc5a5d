/*
 * Maps each value to a PairedRxEmission with a null previous value and that value as the new one;
 * this is the step that runs before scanning.
 */
package com.prilelin.util.events;

import io.reactivex.functions.Function;

final class PairedEmissionMapper<T, R> implements Function<T, R> {
    public static final PairedEmissionMapper INSTANCE = new PairedEmissionMapper<>();

    public final PairedRxEmission<T> toPaired(T value) {
        return new PairedRxEmission<>(null, value);
    }

    @Override
    public Object apply(Object value) {
        return this.toPaired((T) value);
    }
}
