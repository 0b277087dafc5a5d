package com.prilelin.features.todos.overview.domain;

import com.prilelin.features.todos.overview.data.ApplicantOverviewResponse;
import com.prilelin.mvi.base.ResponseFactory;
import com.prilelin.todos.state.TodosSource;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class LoadResponseMapper<T, R> implements Function {
    public static final LoadResponseMapper INSTANCE = new LoadResponseMapper();

    LoadResponseMapper() {
    }

    @Override
    public Object apply(Object o) {
        return apply((TodosSource) o);
    }

    /**
     * A null response fails the not-null check before any response is built.
     */
    public final ApplicantOverviewResponse apply(TodosSource response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        return new ApplicantOverviewResponse(ResponseFactory.success(response));
    }
}
