/*
 * Turns each amount-owed input event into an AmountOwedUpdated event carrying the formatted text.
 * On submit, the reducer parses that text into a double.
 */
package com.prilelin.todos.lienholder.ui;

import com.prilelin.todos.lenderinfo.state.LenderInfoEvent;
import com.prilelin.ui.widgets.input.datefield.FormattedTextListener;

import io.reactivex.functions.Function;

final class AmountOwedMapper implements Function<FormattedTextListener.FormattedTextChangedEvent, LenderInfoEvent.AmountOwedUpdated> {
    public static final AmountOwedMapper INSTANCE = new AmountOwedMapper();

    AmountOwedMapper() {
    }

    @Override
    public final LenderInfoEvent.AmountOwedUpdated apply(FormattedTextListener.FormattedTextChangedEvent it) {
        return new LenderInfoEvent.AmountOwedUpdated(it.getFormatted());
    }
}
