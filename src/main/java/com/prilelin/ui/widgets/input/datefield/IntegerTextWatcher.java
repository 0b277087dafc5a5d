/*
 * Groups the digits of an input view's text with the default locale's integer NumberFormat and
 * reports each change as a FormattedTextChangedEvent whose third field is the text with every
 * non-digit removed. Text without digits, and callbacks raised while replaceText writes the text,
 * are dispatched unformatted with the cursor restored. Other edits are parsed, formatted, written
 * back if different, and dispatched without moving the cursor. The shared static formatter does
 * the stripping and formatting, and dispatchEvent ends by setting byUser back to true.
 */
package com.prilelin.ui.widgets.input.datefield;

import android.text.Editable;
import android.text.TextWatcher;

import com.prilelin.common.util.number.NumbersKt;
import com.prilelin.ui.widgets.input.TextInputBase;
import com.prilelin.ui.widgets.input.datefield.FormattedTextListener.FormattedTextChangedEvent;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import kotlin.text.Regex;

public final class IntegerTextWatcher implements TextWatcher {

    private final List<FormattedTextListener> listeners;
    private final TextInputBase editText;

    // set while the watcher itself replaces the text
    private boolean ignoreChange;
    private boolean deleting;
    private int changeEnd;

    public IntegerTextWatcher(TextInputBase et, List<? extends FormattedTextListener> textEventListeners) {
        this.editText = et;
        listeners = (List<FormattedTextListener>) textEventListeners;
    }

    public void afterTextChanged(Editable s) {
        final String text = s.toString();

        // Text with no digits and the callback fired by our own setText are reported without formatting.
        // Text with no digits is skipped because parsing it would throw.
        if (ignoreChange || text.length() <= 0 || formatter.toUnformatted(text).isEmpty()) {
            dispatchEvent(editText.getText(), true);
            return;
        }

        // Only text with at least one digit reaches parse.
        final String formatted = formatter.format(text);
        replaceText(formatted, text);
        dispatchEvent(formatted, false);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        deleting = count > after;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        changeEnd = start + count;
    }


    private void dispatchEvent(String formatted, boolean moveCursor) {
        FormattedTextChangedEvent formattedTextChangedEvent = new FormattedTextChangedEvent(
                formatted,
                editText.getByUser$blinker_ui_release(),
                formatter.toUnformatted(formatted));

        for (FormattedTextListener listener : listeners) {
            listener.onFormattedTextChanged(formattedTextChangedEvent);
        }

        // Only the unformatted path restores the cursor and clears the guard; after a replacement,
        // replaceText has already placed the cursor.
        if (moveCursor) {
            editText.setSelection(changeEnd);
            ignoreChange = false;
        }

        editText.setByUser$blinker_ui_release(true);
    }

    private void replaceText(String formatted, String text) {
        if (!formatted.equals(text)) {
            // The cursor keeps its distance from the end: text 1234 with the cursor at 4 and a
            // result such as 1,234 gives 4 + 5 - 4 = 5.
            int c = editText.getSelectionStart() + formatted.length() - text.length();
            ignoreChange = true;
            editText.setText(formatted);
            editText.setSelection(NumbersKt.clamp(c, 0, formatted.length()));
        }

    }

    public static final NumberFormat getIntegerFormat() {
        return integerFormat;
    }

    public static final Regex getNonDigitRegex() {
        return nonDigitRegex;
    }

    public static final class IntegerFormatter {
        private IntegerFormatter() {
        }

        public final String format(String text) {
            try {
                // parse sees only digits, for example "1,234" becomes "1234", and format renders
                // the parsed Number with the format's grouping.
                return getIntegerFormat().format(getIntegerFormat().parse(toUnformatted(text)));
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        public final String toUnformatted(String formatted) {
            return getNonDigitRegex().replace(formatted, "");
        }

        // rethrows the parse failure without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The unchecked cast to T is erased at runtime, so the original throwable, checked or
            // not, propagates unchanged.
            throw (T) thrown;
        }
    }


    /**
     * Static fields initialize in textual order, so this one exists before nonDigitRegex and
     * integerFormat; that is harmless because IntegerFormatter reads them only when its methods
     * run.
     */
    public static final IntegerFormatter formatter = new IntegerFormatter();



    private static final Regex nonDigitRegex = new Regex("[^0-9]");
    /**
     * getIntegerInstance uses the default locale as it stands when the class loads.
     */
    private static final NumberFormat integerFormat = DecimalFormat.getIntegerInstance();
}
