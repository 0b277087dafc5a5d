/*
 * Formats an input view's text with SsnFormatter.formatPartial after each edit that does not
 * delete characters. Each listener gets a FormattedTextChangedEvent with the shown text, the
 * byUser flag and the view's text with every match of the RegexHolder pattern removed. Deleting
 * edits, and callbacks raised while replaceText writes the text, are reported unformatted, with
 * the cursor put back at the end of the edit. Each report sets byUser back to true.
 */
package com.prilelin.ui.widgets.input.datefield;

import android.text.Editable;
import android.text.TextWatcher;

import com.prilelin.common.util.number.NumbersKt;
import com.prilelin.common.util.RegexHolder;
import com.prilelin.ssn.SsnFormatter;
import com.prilelin.ui.widgets.input.TextInputBase;
import com.prilelin.ui.widgets.input.datefield.FormattedTextListener.FormattedTextChangedEvent;

import java.util.List;

import kotlin.text.Regex;

public final class RegexTextWatcher implements TextWatcher {
    /**
     * Fetched once per watcher in the constructor; stripMatches removes all of its matches.
     */
    private final Regex pattern;

    private final List<FormattedTextListener> listeners;
    private final TextInputBase editText;

    // set while the watcher itself replaces the text
    private boolean ignoreChange;
    private boolean deleting;
    private int changeEnd;

    public RegexTextWatcher(TextInputBase et, List<? extends FormattedTextListener> textEventListeners) {
        this.editText = et;
        listeners = (List<FormattedTextListener>) textEventListeners;
        pattern = RegexHolder.instance.getNonDigitRegex();
    }


    public void afterTextChanged(Editable s) {
        final String text = s.toString();

        if (ignoreChange || deleting) {
            notifyUnchanged();
            return;
        }
        SsnFormatter formatter = SsnFormatter.INSTANCE;
        final String formatted = formatter.formatPartial(text);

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
        // The third field is taken from the view's current text rather than from formatted.
        FormattedTextChangedEvent formattedTextChangedEvent = new FormattedTextChangedEvent(
                formatted,
                editText.getByUser$blinker_ui_release(),
                this.stripMatches(editText.getText())
        );

        for (FormattedTextListener listener : listeners) {
            listener.onFormattedTextChanged(formattedTextChangedEvent);
        }

        editText.setByUser$blinker_ui_release(true);
    }

    private void notifyUnchanged() {
        FormattedTextChangedEvent formattedTextChangedEvent = new FormattedTextChangedEvent(
                editText.getText(),
                editText.getByUser$blinker_ui_release(),
                stripMatches(editText.getText())
        );

        for (FormattedTextListener listener : listeners) {
            listener.onFormattedTextChanged(formattedTextChangedEvent);
        }

        ignoreChange = false;
        // changeEnd is the end of the text inserted by the last edit, so the cursor stays where
        // that edit left it.
        editText.setSelection(changeEnd);
        editText.setByUser$blinker_ui_release(true);
    }

    private void replaceText(String formatted, String text) {
        ignoreChange = true;
        // Shifts the cursor by the length change: cursor 3 in 3 characters with a 4-character
        // result gives 3 + 4 - 3 = 4, the end.
        int c = editText.getSelectionStart() + formatted.length() - text.length();
        editText.setText(formatted);
        editText.setSelection(NumbersKt.clamp(c, 0, formatted.length()));
    }

    private String stripMatches(String text) {
        // Kotlin's Regex.replace substitutes every match, here with nothing.
        return this.pattern.replace(text, "");
    }
}
