package com.prilelin.mvi;

/**
 * Combines the data and intent reducers of an MVI feature.
 */
public interface MviFeature<I, S, D, O, RQ> extends MviContract.DataReducer<S, D>,
        MviContract.IntentReducer<I, S, RQ, O> {
}
