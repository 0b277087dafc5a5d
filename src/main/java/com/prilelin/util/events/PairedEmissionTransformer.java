package com.prilelin.util.events;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

public final class PairedEmissionTransformer {
    /**
     * Example: source 1, 2, 3 yields (null,1), (1,2), (2,3); only the first has no previous.
     */
    public static final <T> io.reactivex.o<PairedRxEmission<T>> toPairedEmissions(io.reactivex.o<T> source) {
        io.reactivex.o paired = source.map((Function) PairedEmissionMapper.INSTANCE).scan((BiFunction) PairedEmissionScanner.INSTANCE);
        return paired;
    }
}
