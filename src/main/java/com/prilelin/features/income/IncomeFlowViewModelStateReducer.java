/*
 * Maps a flow state and an intent to the next state. Add or edit employment moves to the
 * employment form step, and add or edit income moves to the income form step. Any other intent
 * returns the state unchanged.
 */
package com.prilelin.features.income;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IncomeFlowViewModelStateReducer
        extends Lambda<IncomeFlowMVI.ViewState>
        implements Function2<IncomeFlowMVI.ViewState, IncomeFlowMVI.ViewIntent, IncomeFlowMVI.ViewState> {
    public static final IncomeFlowViewModelStateReducer INSTANCE =
            new IncomeFlowViewModelStateReducer();

    IncomeFlowViewModelStateReducer() {
        super(2);
    }

    @Override
    public final IncomeFlowMVI.ViewState invoke(IncomeFlowMVI.ViewState state, IncomeFlowMVI.ViewIntent intent) {
        // A null state or intent throws here, before any branch is taken.
        Intrinsics.checkParameterIsNotNull(state, "state");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        if (intent instanceof IncomeFlowMVI.ViewIntent.AddEmployment
                || intent instanceof IncomeFlowMVI.ViewIntent.EditEmployment) {
            state = state.copy(IncomeFlowMVI.ViewState.FlowStep.EmploymentForm);
        } else if (intent instanceof IncomeFlowMVI.ViewIntent.AddIncome
                || intent instanceof IncomeFlowMVI.ViewIntent.EditIncome) {
            state = state.copy(IncomeFlowMVI.ViewState.FlowStep.IncomeForm);
        }
        // For example, a state at Main with an AddIncome intent comes back as a copy at
        // IncomeForm, while an unmatched intent returns the same object.
        return state;
    }
}
