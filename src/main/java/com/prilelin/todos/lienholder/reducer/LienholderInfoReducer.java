/*
 * Turns form events into new lienholder states and, on a valid submit, into a Submit request. A
 * failed submission comes back as data and re-enables the form. Field edits use Kotlin
 * copy$default masks, where a set bit keeps the old value, so each mask shows which arguments are
 * replaced. Submit runs the validator first and sends a request only when it finds no errors.
 */
package com.prilelin.todos.lienholder.reducer;

import com.prilelin.common.format.IncomeParser;
import com.prilelin.mvi.MviFeature;
import com.prilelin.mvi.base.Transition;
import com.prilelin.todos.intro.model.FlowOutcome;
import com.prilelin.todos.lenderinfo.errors.LenderInfoErrorMapper;
import com.prilelin.todos.lenderinfo.state.LenderInfoEvent;
import com.prilelin.todos.lenderinfo.state.LenderInfoState;
import com.prilelin.todos.lenderinfo.state.LenderInfoSubmitAction;
import com.prilelin.todos.lenderinfo.state.LenderInfoTodoErrors;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class LienholderInfoReducer implements MviFeature {
    /**
     * Maps a whole state to its field errors and is used only when Submit is clicked.
     */
    private final LenderInfoErrorMapper validator;

    @Inject
    public LienholderInfoReducer(LenderInfoErrorMapper validator) {
        this.validator = validator;
    }

    @Override
    public Transition onIntent(Object lenderInfoState, Object lenderInfoEvent) {
        // Casts the framework's untyped arguments to this screen's state and event types.
        return reduceIntent((LenderInfoState) lenderInfoState, (LenderInfoEvent) lenderInfoEvent);
    }

    @Override
    public Object onData(Object lenderInfoState, Object error) {
        return reduceData((LenderInfoState) lenderInfoState, (Throwable) error);
    }

    public Transition<LenderInfoState, LenderInfoSubmitAction, FlowOutcome> reduceIntent(LenderInfoState state, LenderInfoEvent intent) {
        Transition<LenderInfoState, LenderInfoSubmitAction, FlowOutcome> transition;
        // Each field update stores the new value and clears that field's error.
        if (intent instanceof LenderInfoEvent.LenderNameUpdated) {
            // Mask 46 (2+4+8+32) replaces only the name and the errors. The errors mask 14 (2+4+8)
            // keeps slots two to four, so only the first error becomes null.
            transition = Transition.factory.state(LenderInfoState.copy$default(state, ((LenderInfoEvent.LenderNameUpdated) intent).getName(), null, null, null, LenderInfoTodoErrors.copy$default(state.getErrors(), null, null, null, null, 14, null), false, 46, null));
        } else if (intent instanceof LenderInfoEvent.LenderPhoneUpdated) {
            // Same pattern: mask 45 replaces the phone and the errors, and mask 13 (1+4+8) nulls
            // only the second error slot.
            transition = Transition.factory.state(LenderInfoState.copy$default(state, null, ((LenderInfoEvent.LenderPhoneUpdated) intent).getPhone(), null, null, LenderInfoTodoErrors.copy$default(state.getErrors(), null, null, null, null, 13, null), false, 45, null));
        } else if (intent instanceof LenderInfoEvent.AccountNumberUpdated) {
            transition = Transition.factory.state(LenderInfoState.copy$default(state, null, null, ((LenderInfoEvent.AccountNumberUpdated) intent).getNumber(), null, LenderInfoTodoErrors.copy$default(state.getErrors(), null, null, null, null, 11, null), false, 43, null));
        } else if (intent instanceof LenderInfoEvent.AmountOwedUpdated) {
            transition = Transition.factory.state(LenderInfoState.copy$default(state, null, null, null, ((LenderInfoEvent.AmountOwedUpdated) intent).getAmount(), LenderInfoTodoErrors.copy$default(state.getErrors(), null, null, null, null, 7, null), false, 39, null));
        } else if (Intrinsics.areEqual(intent, LenderInfoEvent.SubmitClicked.INSTANCE)) {
            LenderInfoTodoErrors errors = this.validator.map(state);
            if (errors.hasErrors()) {
                // Mask 47 replaces only the errors, so the typed values stay and no request is
                // sent.
                transition = Transition.factory.state(LenderInfoState.copy$default(state, null, null, null, null, errors, false, 47, null));
            } else {
                // Mask 31 sets submitting to true, which the fragment shows as loading and uses to
                // drop repeat clicks. The request reads the fields from the current state and
                // parses the amount text into a double.
                transition = Transition.factory.stateAndRequests(LenderInfoState.copy$default(state, null, null, null, null, null, true, 31, null), new LenderInfoSubmitAction.Submit(state.getLenderName(), state.getPhoneNumber(), state.getAccountNumber(), IncomeParser.INSTANCE.parseIncomeDouble(state.getAmountOwed())));
            }
        } else {
            // Any event type not handled above fails here instead of being ignored.
            throw new NoWhenBranchMatchedException();
        }
        return transition;
    }

    /**
     * The only data is a failed submit: mask 31 clears submitting, so the form can be sent again.
     */
    public LenderInfoState reduceData(LenderInfoState state, Throwable data) {
        return LenderInfoState.copy$default(state, null, null, null, null, null, false, 31, null);
    }
}
