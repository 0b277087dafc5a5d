package com.prilelin.todos.signpayoff;

import com.prilelin.api.models.LegalDocument;
import com.prilelin.mvi.MviFeature;
import com.prilelin.mvi.base.Transition;
import com.prilelin.ssn.SsnFormatter;
import com.prilelin.todos.intro.model.FlowOutcome;
import com.prilelin.todos.intro.model.Screen;
import com.prilelin.todos.signpayoff.model.SignPayoffTodoIntent;
import com.prilelin.todos.signpayoff.model.SignPayoffTodoViewState;

import kotlin.Pair;

/**
 * The sign-payoff to-do's reducer. Add signature opens the flow's e-sign screen, more info the payoff fine print; a submit
 * with a valid SSN asks the use case to sign with the normalized SSN and the state's signature (first, second), an invalid
 * one shows invalidSsnText under the SSN field. The use case's only data is the error of a failed submit.
 */
public final class SignPayoffTodoReducer implements MviFeature<SignPayoffTodoIntent, SignPayoffTodoViewState, Throwable, FlowOutcome, Pair<String, String>> {
    private final String invalidSsnText;

    public SignPayoffTodoReducer(String invalidSsnText) {
        this.invalidSsnText = invalidSsnText;
    }

    @Override
    public Transition<SignPayoffTodoViewState, Pair<String, String>, FlowOutcome> onIntent(SignPayoffTodoViewState state, SignPayoffTodoIntent intent) {
        if (intent instanceof SignPayoffTodoIntent.AddSignatureClicked) {
            return Transition.factory.outcome(new FlowOutcome.NavigateToScreen(Screen.Insurance.INSTANCE));
        } else if (intent instanceof SignPayoffTodoIntent.MoreInfoClicked) {
            return Transition.factory.outcome(new FlowOutcome.NavigateToScreen(new Screen.ReadDocument(LegalDocument.Type.SignPayoff)));
        }
        String ssn = ((SignPayoffTodoIntent.SubmitClicked) intent).getSsn();
        if (state.isSubmitting()) {
            return Transition.factory.state(state);
        } else if (!SsnFormatter.INSTANCE.isValidSsn(ssn)) {
            return Transition.factory.state(new SignPayoffTodoViewState(state.getImagePath(), false, invalidSsnText));
        }
        return Transition.factory.stateAndRequests(new SignPayoffTodoViewState(state.getImagePath(), true, ""),
                new Pair<>(SsnFormatter.INSTANCE.normalize(ssn).toString(), state.getImagePath()));
    }

    /** The submit failed: it can be sent again. */
    @Override
    public SignPayoffTodoViewState onData(SignPayoffTodoViewState state, Throwable data) {
        return new SignPayoffTodoViewState(state.getImagePath(), false, state.getSsnError());
    }
}
