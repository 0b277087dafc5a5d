/*
 * Assembles the pre-auth screen's view model. viewModel wraps the supplied use case with the
 * shared next-state mapper, an initial state, a console logger and the tag "PreAuthPresentation"
 * into a UseCaseViewModel. The mapper is also exposed through getNEXT_MAPPER.
 */
package com.prilelin.features.inbox2.presentation;

import com.prilelin.features.inbox2.data.PreAuthRequest;
import com.prilelin.features.inbox2.data.PreAuthResponse;
import com.prilelin.features.inbox2.data.PreAuthViewIntent;
import com.prilelin.features.inbox2.data.PreAuthViewState;
import com.prilelin.mvi.base.ConsoleMviLogger;
import com.prilelin.mvi.base.Init;
import com.prilelin.mvi.base.MviLogger;
import com.prilelin.mvi.base.UseCaseViewModel;
import com.prilelin.mvi.base.ViewModel;
import com.prilelin.mvi.base.ViewState;

import io.andyfox.unions.Union2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PreAuthPresentation {
  public static final PreAuthPresentation INSTANCE = new PreAuthPresentation();
  /**
   * The mapper declares SignIn as its request type, but it is stored under the wider
   * PreAuthRequest type through an unchecked cast so it fits the UseCaseViewModel signature.
   */
  private static final Function2<PreAuthViewState, Union2<? extends PreAuthViewIntent, PreAuthResponse>, ViewState<PreAuthViewState, PreAuthRequest>> NEXT_MAPPER = (Function2) PreAuthNextMapper.INSTANCE;
  private PreAuthPresentation() {
  }

  public final UseCaseViewModel<PreAuthViewIntent, PreAuthViewState, PreAuthResponse, PreAuthRequest> viewModel(ViewModel<PreAuthResponse, PreAuthRequest> useCase) {
    Intrinsics.checkParameterIsNotNull(useCase, "useCase");
    // Each call creates a new view model and a new logger. Every one starts from the single
    // PreAuthViewState instance.
    return new UseCaseViewModel<>(useCase, (Function2) NEXT_MAPPER, Init.factory.ofState(PreAuthViewState.INSTANCE), new ConsoleMviLogger(), "PreAuthPresentation");
  }

  public final Function2<PreAuthViewState, Union2<? extends PreAuthViewIntent, PreAuthResponse>, ViewState<PreAuthViewState, PreAuthRequest>> getNEXT_MAPPER() {
    return NEXT_MAPPER;
  }
}
