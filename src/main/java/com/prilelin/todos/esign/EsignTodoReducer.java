package com.prilelin.todos.esign;

import com.prilelin.mvi.MviFeature;
import com.prilelin.mvi.base.Transition;
import com.prilelin.todos.intro.model.FlowOutcome;

/**
 * The e-sign to-do's reducer. ESignTodoFragment sends Failed when a stroke is drawn, Submitting when submit is tapped
 * (the drawing is saved first), Submitted when the canvas is cleared and Idle when help is tapped. The help dialog shows
 * only in the state that follows Idle, so the next render dismisses it. The use case's only data is Failed.
 */
public final class EsignTodoReducer implements MviFeature<EsignStatus, EsignTodoViewState, EsignStatus, FlowOutcome, EsignStatus> {
    @Override
    public Transition<EsignTodoViewState, EsignStatus, FlowOutcome> onIntent(EsignTodoViewState state, EsignStatus intent) {
        if (intent instanceof EsignStatus.Idle) {
            return Transition.factory.state(new EsignTodoViewState(true, state.isSubmitting(), state.isSubmitButtonEnabled()));
        } else if (intent instanceof EsignStatus.Submitting && state.isSubmitButtonEnabled()) {
            return Transition.factory.stateAndRequests(new EsignTodoViewState(false, true, false), intent);
        }
        // Drawing enables submit, clearing disables it; neither does while the signature is being sent.
        return Transition.factory.state(new EsignTodoViewState(false, state.isSubmitting(),
                !state.isSubmitting() && intent instanceof EsignStatus.Failed));
    }

    /** No signature was saved: it can be submitted again. */
    @Override
    public EsignTodoViewState onData(EsignTodoViewState state, EsignStatus data) {
        return new EsignTodoViewState(false, false, true);
    }
}
