/*
 * Unwraps an edit-income view intent into the Income it carries, through one shared RxJava mapping
 * instance.
 */
package com.prilelin.features.income;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class EditIncomeMapper<T, R> implements Function {
    public static final EditIncomeMapper INSTANCE = new EditIncomeMapper();

    EditIncomeMapper() {
    }

    @Override
    public Object apply(Object o) {
        return apply((IncomeFlowMVI.ViewIntent.EditIncome) o);
    }

    public final Income apply(IncomeFlowMVI.ViewIntent.EditIncome editIncome) {
        // A null intent fails here with an exception before the income is read.
        Intrinsics.checkParameterIsNotNull(editIncome, "it");
        return editIncome.getIncome();
    }
}
