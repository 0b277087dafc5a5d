/*
 * Forwards typing in the edit-email field to the fragment's intent stream as UpdateEmailForm
 * intents.
 */
package com.prilelin.features.todos.overview.verifycoapp.ui;

import com.prilelin.features.todos.overview.verifycoapp.data.VerifyCoAppEmailIntent;
import com.prilelin.ui.widgets.input.datefield.TextEventListener;

import kotlin.jvm.internal.Intrinsics;

public final class EmailFormTextListener implements TextEventListener {
    final VerifyCoAppEmailFragment fragment;

    EmailFormTextListener(VerifyCoAppEmailFragment verifyCoAppEmailFragment) {
        this.fragment = verifyCoAppEmailFragment;
    }

    @Override
    public void textEventReceived(TextEventListener.TextChangedEvent textChangedEvent) {
        Intrinsics.checkParameterIsNotNull(textChangedEvent, "event");
        // Only events flagged as made by the user are forwarded, so programmatic text changes
        // reporting byUser as false do not feed back into the view model as intents.
        if (textChangedEvent.getByUser()) {
            this.fragment.viewIntents.accept(new VerifyCoAppEmailIntent.UpdateEmailForm(textChangedEvent.getText()));
        }
    }
}
