/*
 * Turns each phone input event into a LenderPhoneUpdated event carrying the formatted form of the
 * text. The state stores that form and shows it back in the field.
 */
package com.prilelin.todos.lienholder.ui;

import com.prilelin.todos.lenderinfo.state.LenderInfoEvent;
import com.prilelin.ui.widgets.input.datefield.FormattedTextListener;

import io.reactivex.functions.Function;

final class LenderPhoneMapper implements Function<FormattedTextListener.FormattedTextChangedEvent, LenderInfoEvent.LenderPhoneUpdated> {
    public static final LenderPhoneMapper INSTANCE = new LenderPhoneMapper();

    LenderPhoneMapper() {
    }

    @Override
    public final LenderInfoEvent.LenderPhoneUpdated apply(FormattedTextListener.FormattedTextChangedEvent it) {
        return new LenderInfoEvent.LenderPhoneUpdated(it.getFormatted());
    }
}
