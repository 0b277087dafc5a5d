/*
 * Unwraps an edit-employment view intent into the Employment it carries, through one shared RxJava
 * mapping instance.
 */
package com.prilelin.features.income;

import com.prilelin.features.income.models.Employment;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class EditEmploymentMapper<T, R> implements Function {
    public static final EditEmploymentMapper INSTANCE = new EditEmploymentMapper();

    EditEmploymentMapper() {
    }

    @Override
    public Object apply(Object o) {
        // The untyped bridge casts its argument, so any other intent type throws
        // ClassCastException here.
        return apply((IncomeFlowMVI.ViewIntent.EditEmployment) o);
    }

    public final Employment apply(IncomeFlowMVI.ViewIntent.EditEmployment editEmployment) {
        Intrinsics.checkParameterIsNotNull(editEmployment, "it");
        return editEmployment.getEmployment();
    }
}
