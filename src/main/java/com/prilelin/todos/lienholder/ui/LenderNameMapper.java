/*
 * Turns each text change from the lender name field into a LenderNameUpdated event with the plain
 * text. The fragment uses one shared instance, since the mapper holds no state.
 */
package com.prilelin.todos.lienholder.ui;

import com.prilelin.todos.lenderinfo.state.LenderInfoEvent;
import com.prilelin.ui.widgets.input.datefield.TextEventListener;

import io.reactivex.functions.Function;

final class LenderNameMapper implements Function<TextEventListener.TextChangedEvent, LenderInfoEvent.LenderNameUpdated> {
    public static final LenderNameMapper INSTANCE = new LenderNameMapper();

    LenderNameMapper() {
    }

    @Override
    public final LenderInfoEvent.LenderNameUpdated apply(TextEventListener.TextChangedEvent it) {
        return new LenderInfoEvent.LenderNameUpdated(it.getText());
    }
}
