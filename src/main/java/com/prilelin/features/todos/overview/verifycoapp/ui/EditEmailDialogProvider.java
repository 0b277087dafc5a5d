/*
 * Builds the fragment's edit-email input dialog on first request, through the fragment's lazy
 * delegate. The dialog is titled with the change-email string and hinted with the email hint. Its
 * positive button is wired to EditEmailPositiveClickListener, and the fragment's text listener is
 * attached.
 */
package com.prilelin.features.todos.overview.verifycoapp.ui;

import android.content.Context;

import com.prilelin.ui.widgets.dialog.InputDialog;
import com.prilelin.ui.widgets.input.datefield.TextEventListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EditEmailDialogProvider extends Lambda<InputDialog> implements Function0<InputDialog> {
    final VerifyCoAppEmailFragment fragment;

    EditEmailDialogProvider(VerifyCoAppEmailFragment verifyCoAppEmailFragment) {
        super(0);
        this.fragment = verifyCoAppEmailFragment;
    }

    @Override
    public final InputDialog invoke() {
        // The dialog needs a live Context, so invoking this before the fragment is attached throws
        // NullPointerException instead of building a dialog.
        Context context = this.fragment.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull((Object) context, "context!!");
        // Kotlin default-arguments constructor: 16116 marks the omitted parameters, the trailing null is the marker
        InputDialog inputDialog = new InputDialog(context, Integer.valueOf(com.prilelin.R.string.change_email), null, Integer.valueOf(com.prilelin.R.string.email_hint), null, null, null, null, new EditEmailPositiveClickListener(this), null, null, null, null, false, 33, 16116, null);
        inputDialog.addTextListener((TextEventListener) this.fragment.textEventListener);
        return inputDialog;
    }
}
