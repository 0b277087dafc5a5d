/*
 * Reducer that turns the previous view state and a new flow step into the next state. One
 * stateless INSTANCE is shared, and both arguments are null-checked before copying.
 */
package com.prilelin.features.bankverification.presentation;

import com.prilelin.features.bankverification.domain.BankVerificationFlowManager;
import com.prilelin.features.bankverification.presentation.BankVerificationFlowMVI.ViewState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StateReducer extends Lambda<ViewState> implements Function2<ViewState, BankVerificationFlowManager.FlowStep, ViewState> {

  public static final StateReducer INSTANCE = new StateReducer();

  final public ViewState invoke(ViewState state, BankVerificationFlowManager.FlowStep intent) {
    Intrinsics.checkParameterIsNotNull(state, "state");
    Intrinsics.checkParameterIsNotNull(intent, "intent");
    // The result is the old state copied with its step replaced by the incoming one.
    return state.copy(intent);
  }

  StateReducer() {
    // Gives Kotlin's Lambda base an arity of two, matching invoke's two parameters.
    super(2);
  }
}
