/*
 * Turns each text change from the account number field into an AccountNumberUpdated event carrying
 * the plain text. The fragment shares the single INSTANCE because the mapper holds no state.
 */
package com.prilelin.todos.lienholder.ui;

import com.prilelin.todos.lenderinfo.state.LenderInfoEvent;
import com.prilelin.ui.widgets.input.datefield.TextEventListener;

import io.reactivex.functions.Function;

final class AccountNumberMapper implements Function<TextEventListener.TextChangedEvent, LenderInfoEvent.AccountNumberUpdated> {
    public static final AccountNumberMapper INSTANCE = new AccountNumberMapper();

    AccountNumberMapper() {
    }

    @Override
    public final LenderInfoEvent.AccountNumberUpdated apply(TextEventListener.TextChangedEvent it) {
        return new LenderInfoEvent.AccountNumberUpdated(it.getText());
    }
}
