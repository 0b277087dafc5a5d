package com.prilelin.features.inbox2.presentation;

import com.prilelin.features.inbox2.data.PreAuthRequest;
import com.prilelin.features.inbox2.data.PreAuthResponse;
import com.prilelin.features.inbox2.data.PreAuthViewIntent;
import com.prilelin.features.inbox2.data.PreAuthViewState;
import com.prilelin.mvi.base.ViewState;

import io.mvi.input.Input;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PreAuthNextMapper extends Lambda implements Function2 {
  public static final PreAuthNextMapper INSTANCE = new PreAuthNextMapper();

  PreAuthNextMapper() {
    super(2);
  }

  /**
   * This is the untyped entry point. The casts throw ClassCastException for anything other than a
   * PreAuthViewState and an Input.
   */
  @Override
  public Object invoke(Object state, Object action) {
    return invoke((PreAuthViewState) state, (Input) action);
  }

  public final ViewState<PreAuthViewState, PreAuthRequest.Navigate.SignIn> invoke(PreAuthViewState state,
      Input<? extends PreAuthViewIntent, PreAuthResponse> action) {
    Intrinsics.checkParameterIsNotNull(state, "state");
    Intrinsics.checkParameterIsNotNull(action, "action");
    // Every intent maps to a sign-in navigation request, whatever its kind. Every response leaves
    // the state unchanged. Any other Input subtype throws NoWhenBranchMatchedException.
    if (action instanceof Input.Intent2) {
      PreAuthViewIntent intent = (PreAuthViewIntent) ((Input.Intent2) action).getIntent();
      return ViewState.factory.withRequest(PreAuthRequest.Navigate.SignIn.INSTANCE);
    } else if (action instanceof Input.Response2) {
      PreAuthResponse response = (PreAuthResponse) ((Input.Response2) action).getResponse();
      return ViewState.factory.withState(state);
    } else {
      throw new NoWhenBranchMatchedException();
    }
  }
}
