package com.prilelin.todos.screens.phone.transform;

import com.prilelin.common.format.PhoneNumberFormatter;
import com.prilelin.mvi.MviFeature;
import com.prilelin.mvi.base.Transition;
import com.prilelin.todos.intro.model.FlowOutcome;
import com.prilelin.todos.phone.PhoneTodoStrings;
import com.prilelin.todos.phone.model.PhoneTodoIntent;
import com.prilelin.todos.phone.model.PhoneTodoRequest;
import com.prilelin.todos.phone.model.PhoneTodoState;
import com.prilelin.todos.phone.model.PhoneTodoViewState;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneTodoTransformer implements MviFeature {

    private final PhoneTodoStrings stringProvider;

    @Inject
    public PhoneTodoTransformer(PhoneTodoStrings stringProvider) {
        Intrinsics.checkParameterIsNotNull(stringProvider, "stringProvider");
        this.stringProvider = stringProvider;
    }

    // Raw MviFeature entry points, delegating to the typed handlers below.
    @Override
    public Object onData(Object state, Object data) {
        return reduceData((PhoneTodoViewState) state, (PhoneTodoState) data);
    }

    @Override
    public Transition onIntent(Object state, Object intent) {
        return handleIntent((PhoneTodoViewState) state, (PhoneTodoIntent) intent);
    }

    public PhoneTodoViewState reduceData(PhoneTodoViewState state, PhoneTodoState data) {
        PhoneTodoViewState phoneTodoViewState;
        Intrinsics.checkParameterIsNotNull(state, "state");
        Intrinsics.checkParameterIsNotNull(data, "data");
        // Idle carries nothing to show, so the current state passes through unchanged.
        if (Intrinsics.areEqual(data, PhoneTodoState.Idle.INSTANCE)) {
            phoneTodoViewState = state;
        } else if (!(data instanceof PhoneTodoState.PhoneTodoError)) {
            throw new NoWhenBranchMatchedException();
        } else {
            phoneTodoViewState = PhoneTodoViewState.copy$default(state, null, null, false, ((PhoneTodoState.PhoneTodoError) data).getMessage(), 3, null);
        }
        return phoneTodoViewState;
    }

    public Transition<PhoneTodoViewState, PhoneTodoRequest, FlowOutcome> handleIntent(PhoneTodoViewState state, PhoneTodoIntent intent) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        if (Intrinsics.areEqual(intent, PhoneTodoIntent.PhoneSubmitClicked.INSTANCE)) {
            // Validation reads the text stored by earlier InputChanged intents, not the live
            // field, so a submit only sees input already reduced into state.
            if (!PhoneNumberFormatter.INSTANCE.isValidPhone(state.getEnteredText())) {
                return Transition.factory.state(PhoneTodoViewState.copy$default(state, null, null, false, this.stringProvider.getErrorMessage(), 7, null));
            }
            // The request carries exactly the validated text, and the submitting flag drives the
            // button's loading indicator in the fragment.
            return Transition.factory.stateAndRequests(PhoneTodoViewState.copy$default(state, null, null, true, null, 11, null), new PhoneTodoRequest(state.getEnteredText()));
        } else if (intent instanceof PhoneTodoIntent.InputChanged) {
            // Each edit flagged as user input lands here and replaces the entered text.
            return Transition.factory.state(PhoneTodoViewState.copy$default(state, null, ((PhoneTodoIntent.InputChanged) intent).getInput(), false, null, 5, null));
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
