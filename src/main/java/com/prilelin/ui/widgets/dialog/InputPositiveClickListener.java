/*
 * Forwards a tap on an InputDialog's positive button to its positive listener, if one is set,
 * passing the stored button rather than the clicked view, and then always dismisses the dialog.
 */
package com.prilelin.ui.widgets.dialog;

import android.support.v7.widget.AppCompatButton;
import android.view.View;

final class InputPositiveClickListener implements View.OnClickListener {
    final AppCompatButton button;
    final InputDialog dialog;

    InputPositiveClickListener(AppCompatButton button, InputDialog dialog) {
        this.button = button;
        this.dialog = dialog;
    }

    @Override public final void onClick(View view) {
        View.OnClickListener listener = dialog.getPositiveListener();
        if (listener != null) {
            listener.onClick(button);
        }
        dialog.dismiss();
    }
}
