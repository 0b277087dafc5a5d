/*
 * Reformats an input view's text as currency with CurrencyFormatter after every edit. Each
 * listener gets a FormattedTextChangedEvent with the shown text, the view's byUser flag and
 * stripNonNumeric of the text. Only the ignoreChange guard skips formatting, so edits that delete
 * characters are formatted as well. replaceText writes the new text back and moves the cursor, and
 * any callback that write raises is reported unformatted. Each report sets byUser back to true.
 */
package com.prilelin.ui.widgets.input.datefield;

import android.text.Editable;
import android.text.TextWatcher;

import com.prilelin.common.util.number.NumbersKt;
import com.prilelin.common.format.CurrencyFormatter;
import com.prilelin.ui.widgets.input.TextInputBase;
import com.prilelin.ui.widgets.input.datefield.FormattedTextListener.FormattedTextChangedEvent;

import java.util.List;

public final class FormattedTextWatcher implements TextWatcher {

    private final List<FormattedTextListener> listeners;
    private final TextInputBase editText;

    // set while the watcher itself replaces the text
    private boolean ignoreChange;
    private boolean deleting;
    private int changeEnd;

    public FormattedTextWatcher(TextInputBase et, List<? extends FormattedTextListener> textEventListeners) {
        this.editText = et;
        listeners = (List<FormattedTextListener>) textEventListeners;
    }

    public void afterTextChanged(Editable s) {
        final String text = s.toString();

        if (ignoreChange) {
            notifyUnchanged();
            return;
        }

        final String formatted = CurrencyFormatter.INSTANCE.formatCurrency(text);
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
        FormattedTextChangedEvent formattedTextChangedEvent = new FormattedTextChangedEvent(
                formatted,
                editText.getByUser$blinker_ui_release(),
                CurrencyFormatter.INSTANCE.stripNonNumeric(formatted));

        for (FormattedTextListener listener : listeners) {
            listener.onFormattedTextChanged(formattedTextChangedEvent);
        }

        editText.setByUser$blinker_ui_release(true);
    }

    private void notifyUnchanged() {
        FormattedTextChangedEvent formattedTextChangedEvent = new FormattedTextChangedEvent(
                editText.getText(),
                editText.getByUser$blinker_ui_release(),
                CurrencyFormatter.INSTANCE.stripNonNumeric(editText.getText()));

        for (FormattedTextListener listener : listeners) {
            listener.onFormattedTextChanged(formattedTextChangedEvent);
        }
        // Puts the cursor just past the characters the last edit inserted, as recorded by
        // onTextChanged; the guard is then cleared so the next edit is formatted.
        editText.setSelection(changeEnd);
        ignoreChange = false;
        editText.setByUser$blinker_ui_release(true);
    }

    private void replaceText(String formatted, String text) {
        ignoreChange = true;
        // Shifts the cursor by the length change: with 3 characters, the cursor at 2 and a
        // 5-character result, c = 2 + 5 - 3 = 4, keeping it ahead of the same trailing characters.
        int c = editText.getSelectionStart() + formatted.length() - text.length();
        editText.setText(formatted);
        editText.setSelection(NumbersKt.clamp(c, 0, formatted.length()));
    }
}
