/*
 * Handles the positive button of a SimpleDialog by passing the button, not the clicked view, to
 * the dialog's positive listener if one is set, then always dismissing the dialog.
 */
package com.prilelin.ui.widgets.dialog;

import android.support.v7.widget.AppCompatButton;
import android.view.View;

final class PositiveClickListener implements View.OnClickListener {
    final AppCompatButton button;
    final SimpleDialog dialog;

    PositiveClickListener(AppCompatButton button, SimpleDialog dialog) {
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        View.OnClickListener positiveListener = dialog.getPositiveListener();
        if (positiveListener != null) {
            positiveListener.onClick(button);
        }
        dialog.dismiss();
    }
}
