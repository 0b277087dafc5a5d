/*
 * Formats an input view's text with PercentFormatter.formatPercent after each edit that does not
 * delete characters. Each listener gets a FormattedTextChangedEvent with the shown text, the
 * byUser flag and stripToDigits of that text. Deleting edits, and callbacks raised while
 * replaceText writes the text, are reported unformatted, with the cursor put back at the end of
 * the edit. When writing, replaceText keeps the cursor before a trailing percent sign, and each
 * report sets byUser back to true.
 */
package com.prilelin.ui.widgets.input.datefield;

import android.text.Editable;
import android.text.TextWatcher;

import com.prilelin.common.util.number.NumbersKt;
import com.prilelin.common.format.PercentFormatter;
import com.prilelin.ui.widgets.input.TextInputBase;
import com.prilelin.ui.widgets.input.datefield.FormattedTextListener.FormattedTextChangedEvent;

import java.util.List;

public final class PercentTextWatcher implements TextWatcher {
    private final List<FormattedTextListener> listeners;
    private final TextInputBase editText;

    // set while the watcher itself replaces the text
    private boolean ignoreChange;
    private boolean deleting;
    private int changeEnd;

    public PercentTextWatcher(TextInputBase et, List<? extends FormattedTextListener> textEventListeners) {
        this.editText = et;
        listeners = (List<FormattedTextListener>) textEventListeners;
    }

    public void afterTextChanged(Editable s) {
        final String text = s.toString();

        if (ignoreChange || deleting) {
            notifyUnchanged();
            return;
        }

        final String formatted = PercentFormatter.INSTANCE.formatPercent(text);
        if (!formatted.equals(text)) {
            replaceText(formatted, text);
        }

        notifyFormatted(formatted);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Pasting one character over two selected ones gives count 2 and after 1, which also
        // counts as deleting.
        deleting = count > after;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        changeEnd = start + count;
    }

    private void notifyFormatted(String formatted) {
        FormattedTextChangedEvent formattedTextChangedEvent = new FormattedTextChangedEvent(
                formatted,
                editText.getByUser$blinker_ui_release(),
                PercentFormatter.INSTANCE.stripToDigits(formatted));

        for (FormattedTextListener listener : listeners) {
            listener.onFormattedTextChanged(formattedTextChangedEvent);
        }

        editText.setByUser$blinker_ui_release(true);
    }

    private void notifyUnchanged() {
        FormattedTextChangedEvent formattedTextChangedEvent = new FormattedTextChangedEvent(
                editText.getText(),
                editText.getByUser$blinker_ui_release(),
                PercentFormatter.INSTANCE.stripToDigits(editText.getText()));

        for (FormattedTextListener listener : listeners) {
            listener.onFormattedTextChanged(formattedTextChangedEvent);
        }

        // Clears the guard set in replaceText so the next edit is formatted.
        ignoreChange = false;
        editText.setSelection(changeEnd);
        editText.setByUser$blinker_ui_release(true);
    }

    private void replaceText(String formatted, String text) {
        // With 1 character, the cursor at 1 and a 2-character result ending in %, c = 1 + 2 - 1 =
        // 2, the full length, so the check below moves it to 1, before the sign.
        int c = editText.getSelectionStart() + formatted.length() - text.length();
        ignoreChange = true;
        // keep the cursor in front of a trailing "%"
        if (formatted.endsWith("%") && c == formatted.length()) {
            c -= 1;
        }

        editText.setText(formatted);
        editText.setSelection(NumbersKt.clamp(c, 0, formatted.length()));
    }
}
