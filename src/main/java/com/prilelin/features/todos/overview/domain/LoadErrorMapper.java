/*
 * Maps any load failure to a response whose error case holds exactly {DataLoadException}.
 */
package com.prilelin.features.todos.overview.domain;

import com.prilelin.features.todos.overview.data.ApplicantOverviewException;
import com.prilelin.features.todos.overview.data.ApplicantOverviewResponse;
import com.prilelin.mvi.base.ResponseFactory;

import io.reactivex.functions.Function;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

final class LoadErrorMapper<T, R> implements Function<Throwable, ApplicantOverviewResponse> {
    /**
     * Stateless, so one shared instance serves every load.
     */
    public static final LoadErrorMapper INSTANCE = new LoadErrorMapper();

    LoadErrorMapper() {
    }

    @Override
    public final ApplicantOverviewResponse apply(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new ApplicantOverviewResponse(ResponseFactory.error(SetsKt.setOf(ApplicantOverviewException.DataLoadException)));
    }
}
