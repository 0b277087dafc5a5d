package com.prilelin.features.todos.overview.verifycoapp.ui;

import android.view.View;

import com.prilelin.features.todos.overview.verifycoapp.data.VerifyCoAppEmailIntent;
import com.jakewharton.rxrelay2.PublishRelay;

/**
 * Click handler for the edit-email dialog. It sends the dialog's current text as UpdateEmail.
 * dialogProvider.fragment reaches the fragment through the lazy initializer.
 */
final class EditEmailPositiveClickListener implements View.OnClickListener {
    final EditEmailDialogProvider dialogProvider;

    EditEmailPositiveClickListener(EditEmailDialogProvider dialogProvider) {
        this.dialogProvider = dialogProvider;
    }

    @Override
    public final void onClick(View view) {
        PublishRelay<VerifyCoAppEmailIntent> viewIntents = this.dialogProvider.fragment.viewIntents;
        // Reads the text at click time, not the last value sent as UpdateEmailForm.
        String inputText = this.dialogProvider.fragment.getEditEmailDialog().getInputText();
        viewIntents.accept(new VerifyCoAppEmailIntent.UpdateEmail(inputText));
    }
}
