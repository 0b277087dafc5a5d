package com.prilelin.features.refi.data;

import com.prilelin.api.models.Refinance;

import io.reactivex.Observable;

/**
 * Gives access to the latest known refinance, either as a stream or directly.
 */
public interface RefinanceObserver
{
    /**
     * Stream of the latest known refinance.
     */
    Observable<Refinance> refinance();

    Refinance getRefi();

    Refinance getRefiOrThrow();
}
