/*
 * Handles the negative button of a SimpleDialog by passing the button, not the clicked view, to
 * the dialog's negative listener if one is set, then always dismissing the dialog.
 */
package com.prilelin.ui.widgets.dialog;

import android.support.v7.widget.AppCompatButton;
import android.view.View;

final class NegativeClickListener implements View.OnClickListener {
    final AppCompatButton button;
    final SimpleDialog dialog;

    NegativeClickListener(AppCompatButton button, SimpleDialog dialog) {
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        View.OnClickListener negativeListener = dialog.getNegativeListener();
        if (negativeListener != null) {
            negativeListener.onClick(button);
        }
        dialog.dismiss();
    }
}
