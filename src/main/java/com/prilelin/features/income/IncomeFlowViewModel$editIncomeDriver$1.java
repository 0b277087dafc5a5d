package com.prilelin.features.income;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless shared mapper from an EditIncome intent to its income. A null input throws.
 */
final class IncomeFlowViewModel$editIncomeDriver$1<T, R> implements Function {
    public static final IncomeFlowViewModel$editIncomeDriver$1 INSTANCE = new IncomeFlowViewModel$editIncomeDriver$1();

    IncomeFlowViewModel$editIncomeDriver$1() {
    }

    @Override
    public Object apply(Object o) {
        return apply((IncomeFlowMVI.ViewIntent.EditIncome) o);
    }

    public final Income apply(IncomeFlowMVI.ViewIntent.EditIncome editIncome) {
        Intrinsics.checkParameterIsNotNull(editIncome, "it");
        return editIncome.getIncome();
    }
}
