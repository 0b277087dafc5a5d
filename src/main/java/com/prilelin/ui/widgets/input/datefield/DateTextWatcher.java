/*
 * Formats an input view's text with DateUtils.formatMonthsLabel after each edit that does not
 * delete characters. Each listener gets a FormattedTextChangedEvent holding the shown text, the
 * view's byUser flag and DateUtils.digitsOnly of that text. Deleting edits, and callbacks raised
 * while replaceText writes the text, are reported unformatted, with the cursor put back at the end
 * of the edit. Each report sets byUser back to true.
 */
package com.prilelin.ui.widgets.input.datefield;

import android.text.Editable;
import android.text.TextWatcher;

import com.prilelin.common.util.number.NumbersKt;
import com.prilelin.common.util.DateUtils;
import com.prilelin.ui.widgets.input.TextInputBase;
import com.prilelin.ui.widgets.input.datefield.FormattedTextListener.FormattedTextChangedEvent;

import java.util.List;

public final class DateTextWatcher implements TextWatcher {

    private final List<FormattedTextListener> listeners;
    private final TextInputBase editText;

    // set while the watcher itself replaces the text
    private boolean ignoreChange;
    private boolean deleting;
    private int changeEnd;

    public DateTextWatcher(TextInputBase et, List<? extends FormattedTextListener> textEventListeners) {
        this.editText = et;
        listeners = (List<FormattedTextListener>) textEventListeners;
    }

    public void afterTextChanged(Editable s) {
        final String text = s.toString();

        if (ignoreChange || deleting) {
            notifyUnchanged();
            return;
        }

        final String formatted = DateUtils.formatMonthsLabel(text);
        if (!formatted.equals(text)) {
            replaceText(formatted, text);
        }

        notifyFormatted(formatted);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // A backspace gives count 1 and after 0, so true; typing gives count 0 and after 1, so
        // false.
        deleting = count > after;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        changeEnd = start + count;
    }

    private void notifyFormatted(String formatted) {
        FormattedTextChangedEvent formattedTextChangedEvent = new FormattedTextChangedEvent(
                formatted,
                editText.getByUser$blinker_ui_release(),
                DateUtils.digitsOnly(formatted));

        for (FormattedTextListener listener : listeners) {
            listener.onFormattedTextChanged(formattedTextChangedEvent);
        }

        editText.setByUser$blinker_ui_release(true);
    }

    private void notifyUnchanged() {
        FormattedTextChangedEvent formattedTextChangedEvent = new FormattedTextChangedEvent(
                editText.getText(),
                editText.getByUser$blinker_ui_release(),
                DateUtils.digitsOnly(editText.getText()));
        for (FormattedTextListener listener : listeners) {
            listener.onFormattedTextChanged(formattedTextChangedEvent);
        }
        // changeEnd comes from the latest onTextChanged, so the cursor lands just past what that
        // edit inserted.
        editText.setSelection(changeEnd);
        ignoreChange = false;
        editText.setByUser$blinker_ui_release(true);
    }

    private void replaceText(String formatted, String text) {
        // Offsets the cursor by the change in length: text grown from 1 to 8 characters with the
        // cursor at 1 gives c = 1 + 8 - 1 = 8, the full length, which the suffix check below pulls
        // back to 1.
        int c = editText.getSelectionStart() + formatted.length() - text.length();
        ignoreChange = true;
        // When the cursor would land after the " Months" suffix, move it back by the
        // length of " Months" so it stays in front of the suffix.
        if (c == formatted.length() && formatted.endsWith(" Months")) {
            c -= 7;
        }
        editText.setText(formatted);
        editText.setSelection(NumbersKt.clamp(c, 0, formatted.length()));
    }
}
