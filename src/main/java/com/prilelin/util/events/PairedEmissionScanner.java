/*
 * Scan accumulator that slides a window forward: the older emission's new value becomes previous,
 * and the next emission's new value becomes current. For example, (null,a) then (null,b) gives
 * (a,b).
 */
package com.prilelin.util.events;

import io.reactivex.functions.BiFunction;

final class PairedEmissionScanner<T1, T2, R> implements BiFunction {
    public static final PairedEmissionScanner INSTANCE = new PairedEmissionScanner<>();

    public final PairedRxEmission accumulate(PairedRxEmission t1, PairedRxEmission t2) {
        return new PairedRxEmission<>(t1.getNewValue(), t2.getNewValue());
    }

    @Override
    public Object apply(Object first, Object second) {
        return this.accumulate((PairedRxEmission) first, (PairedRxEmission) second);
    }
}
