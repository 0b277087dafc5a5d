/*
 * Formats an input view's text as a phone number with PhoneNumberFormatter.formatPhone after every
 * edit. Each listener gets a FormattedTextChangedEvent with the shown text, the byUser flag and
 * normalizePhone of the view's text. Only the ignoreChange guard skips formatting, so deletions
 * are formatted too. A callback raised while replaceText writes the text is reported unformatted,
 * the guard is cleared and the cursor is put back at the end of the latest edit, and each report
 * sets byUser back to true.
 */
package com.prilelin.ui.widgets.input.datefield;

import android.text.Editable;
import android.text.TextWatcher;

import com.prilelin.common.util.number.NumbersKt;
import com.prilelin.common.format.PhoneNumberFormatter;
import com.prilelin.ui.widgets.input.TextInputBase;
import com.prilelin.ui.widgets.input.datefield.FormattedTextListener.FormattedTextChangedEvent;

import java.util.List;

public final class TrimTextWatcher implements TextWatcher {

    private final List<FormattedTextListener> listeners;
    private final TextInputBase editText;

    // set while the watcher itself replaces the text
    private boolean ignoreChange;
    private boolean deleting;
    private int changeEnd;

    public TrimTextWatcher(TextInputBase et, List<? extends FormattedTextListener> textEventListeners) {
        this.editText = et;
        listeners = (List<FormattedTextListener>) textEventListeners;
    }

    public void afterTextChanged(Editable s) {
        final String text = s.toString();

        if (ignoreChange) {
            notifyUnchanged();
            return;
        }

        final String formatted = PhoneNumberFormatter.INSTANCE.formatPhone(text);
        if (!formatted.equals(text)) {
            replaceText(formatted, text);
        }
        notifyFormatted(formatted);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        deleting = count > after;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        changeEnd = start + count;
    }

    private void notifyFormatted(String formatted) {
        // normalizePhone reads the view's text, not formatted, and its result is turned into a
        // String.
        FormattedTextChangedEvent formattedTextChangedEvent = new FormattedTextChangedEvent(
                formatted,
                editText.getByUser$blinker_ui_release(),
                PhoneNumberFormatter.INSTANCE.normalizePhone(editText.getText()).toString());

        for (FormattedTextListener listener : listeners) {
            listener.onFormattedTextChanged(formattedTextChangedEvent);
        }

        editText.setByUser$blinker_ui_release(true);
    }

    private void notifyUnchanged() {
        FormattedTextChangedEvent formattedTextChangedEvent = new FormattedTextChangedEvent(
                editText.getText(),
                editText.getByUser$blinker_ui_release(),
                PhoneNumberFormatter.INSTANCE.normalizePhone(editText.getText()).toString());

        for (FormattedTextListener listener : listeners) {
            listener.onFormattedTextChanged(formattedTextChangedEvent);
        }
        ignoreChange = false;
        editText.setSelection(changeEnd);
        editText.setByUser$blinker_ui_release(true);
    }

    private void replaceText(String formatted, String text) {
        // The cursor keeps its distance from the end: cursor 10 in 10 characters and a
        // 14-character result give 10 + 14 - 10 = 14, the end, and clamp bounds it to 0..14.
        int c = editText.getSelectionStart() + formatted.length() - text.length();
        // Raised before setText so the write's own callback is not formatted again.
        ignoreChange = true;
        editText.setText(formatted);
        editText.setSelection(NumbersKt.clamp(c, 0, formatted.length()));
    }
}
