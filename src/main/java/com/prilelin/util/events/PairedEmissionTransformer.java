/*
 * Turns a stream of values into (previous, new) pairs. The input a, b, c becomes (null,a), (a,b),
 * (b,c), because scan without a seed emits the first mapped item unchanged.
 */
package com.prilelin.util.events;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

public final class PairedEmissionTransformer {
    public static final <T> io.reactivex.Observable<PairedRxEmission<T>> toPairedEmissions(io.reactivex.Observable<T> source) {
        io.reactivex.Observable paired = source.map((Function) PairedEmissionMapper.INSTANCE).scan((BiFunction) PairedEmissionScanner.INSTANCE);
        return paired;
    }
}
