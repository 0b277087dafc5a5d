/*
 * Formats an input view's text with DateUtils.formatDateInput after each edit that does not delete
 * characters, then sends a TextChangedEvent with the view's byUser flag and the text to each
 * listener. The internal listener is told only on the unformatted path. That path handles deleting
 * edits and callbacks raised while replaceText writes the text, and it also puts the cursor back
 * at the end of the edit. Each report sets byUser back to true.
 */
package com.prilelin.ui.widgets.input.datefield;

import android.text.Editable;
import android.text.TextWatcher;

import com.prilelin.common.util.number.NumbersKt;
import com.prilelin.common.util.DateUtils;
import com.prilelin.ui.widgets.input.TextInputBase;
import com.prilelin.ui.widgets.input.datefield.TextEventListener.TextChangedEvent;

import java.util.List;

/**
 * This class handles the formatting of the text edits and dispatches a TextChangedEvent
 * object to the given list of listeners.
 */
public final class InternalTextWatcher implements TextWatcher {
    private final List<TextEventListener> listeners;
    private final TextInputBase editText;
    private final int tag;


    // set while the watcher itself replaces the text
    private boolean ignoreChange;
    private boolean deleting;
    private int changeEnd;
    private final TextEventListener internalListener;

    public InternalTextWatcher(TextInputBase et, int tag, List<? extends TextEventListener> textEventListeners, TextEventListener internalTextEventListener) {
        this.editText = et;
        this.tag = tag;
        listeners = (List<TextEventListener>) textEventListeners;
        internalListener = internalTextEventListener;
    }

    public void afterTextChanged(Editable s) {
        final String text = s.toString();

        if (ignoreChange || deleting) {
            notifyUnchanged();
            return;
        }

        final String formatted = DateUtils.formatDateInput(text);
        if (!formatted.equals(text)) {
            replaceText(formatted, text);
        }

        notifyFormatted(formatted);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // count characters are about to be replaced by after new ones; fewer new than old means a
        // deletion.
        deleting = count > after;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The index just past the new characters, for example 5 + 2 = 7 for a two-character paste
        // at 5.
        changeEnd = start + count;
    }

    private void notifyFormatted(String formatted) {
        TextChangedEvent textChangedEvent = new TextChangedEvent(editText.getByUser$blinker_ui_release(), formatted);
        for (TextEventListener listener : listeners) {
            listener.textEventReceived(textChangedEvent);
        }

        editText.setByUser$blinker_ui_release(true);
    }

    private void notifyUnchanged() {
        TextChangedEvent textChangedEvent = new TextChangedEvent(editText.getByUser$blinker_ui_release(), editText.getText());
        for (TextEventListener listener : listeners) {
            listener.textEventReceived(textChangedEvent);
        }
        internalListener.textEventReceived(textChangedEvent);
        // Clearing the guard here ends the replaceText cycle, so the next edit is formatted again.
        ignoreChange = false;
        editText.setSelection(changeEnd);
        editText.setByUser$blinker_ui_release(true);
    }

    private void replaceText(String formatted, String text) {
        ignoreChange = true;
        // The length difference moves the cursor with the text: cursor 2 in 6 characters and a
        // 4-character result give 2 + 4 - 6 = 0; a larger shrink would go negative and is bounded
        // to 0 by clamp.
        int c = editText.getSelectionStart() + formatted.length() - text.length();
        editText.setText(formatted);
        editText.setSelection(NumbersKt.clamp(c, 0, formatted.length()));
    }
}
