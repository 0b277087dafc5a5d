package com.prilelin.repos.mycars;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 to an RxJava Function.
 */
final class ProjectionMapper implements Function {
    private final Function1 function;

    ProjectionMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object it) {
        // Passes each element straight to the wrapped function and returns its result unchanged,
        // without checking for null.
        return this.function.invoke(it);
    }
}
