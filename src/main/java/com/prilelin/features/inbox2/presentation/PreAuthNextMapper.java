/*
 * Reduces pre-auth screen state for each incoming action. Any view intent, whatever its subtype,
 * becomes a SignIn navigation request. Any use-case response re-emits the unchanged state as data.
 */
package com.prilelin.features.inbox2.presentation;

import com.prilelin.features.inbox2.data.PreAuthRequest;
import com.prilelin.features.inbox2.data.PreAuthResponse;
import com.prilelin.features.inbox2.data.PreAuthViewIntent;
import com.prilelin.features.inbox2.data.PreAuthViewState;
import com.prilelin.mvi.base.ViewState;

import io.andyfox.unions.Union2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PreAuthNextMapper extends Lambda implements Function2 {
  /**
   * The one shared stateless instance. PreAuthPresentation uses it as its next-state mapper.
   */
  public static final PreAuthNextMapper INSTANCE = new PreAuthNextMapper();

  PreAuthNextMapper() {
    super(2);
  }

  @Override
  public Object invoke(Object state, Object action) {
    // Untyped bridge for Function2 callers. The casts throw ClassCastException unless the
    // arguments are a PreAuthViewState and a Union2.
    return invoke((PreAuthViewState) state, (Union2) action);
  }

  public final ViewState<PreAuthViewState, PreAuthRequest.Navigate.SignIn> invoke(PreAuthViewState state,
      Union2<? extends PreAuthViewIntent, PreAuthResponse> action) {
    Intrinsics.checkParameterIsNotNull(state, "state");
    Intrinsics.checkParameterIsNotNull(action, "action");
    if (action instanceof Union2.First) {
      PreAuthViewIntent intent = (PreAuthViewIntent) ((Union2.First) action).getValue();
      // The intent's value is read but not inspected, so every intent yields the same SignIn
      // request and the state is left as is.
      return ViewState.factory.requests(PreAuthRequest.Navigate.SignIn.INSTANCE);
    } else if (action instanceof Union2.Second) {
      PreAuthResponse response = (PreAuthResponse) ((Union2.Second) action).getValue();
      return ViewState.factory.data(state);
    } else {
      // Reached only if the action is a Union2 subtype other than First or Second.
      throw new NoWhenBranchMatchedException();
    }
  }
}
