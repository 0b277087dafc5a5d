/*
 * Shows an EditText's mileage reformatted through NumberFormatter as the user types, and reports
 * the parsed int to a listener. lastText holds the last formatted value, used to ignore its own
 * writes, to restore on bad input and to place the cursor.
 */
package com.prilelin.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MileageTextWatcher implements TextWatcher {

    private final EditText editText;
    private final MileageListener listener;
    private String lastText = "";

    public MileageTextWatcher(EditText editText, MileageListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Skips the text this watcher wrote itself, which equals lastText.
        if (!s.toString().equals(lastText)) {

            // Detached so that setText below does not call back into this method; every path
            // re-attaches it.
            editText.removeTextChangedListener(this);
            String cleanString = s.toString().replaceAll("[,]", "");

            int miles = 0;
            if (cleanString.length() > 0) {
                try {
                    miles = Integer.parseInt(cleanString);
                } catch (NumberFormatException e) {
                    // Unparseable input, such as letters or more digits than an int holds,
                    // restores the previous text with the cursor at its end.
                    editText.setText(lastText);
                    editText.setSelection(lastText.length());
                    editText.addTextChangedListener(this);
                    return;
                }

                if (listener != null) {
                    listener.onMileageChanged(miles);
                }
            }

            String formatted = NumberFormatter.formatNumber(miles);

            // The cursor moves by how much the text grew: if lastText has 3 characters and a digit
            // is typed at start 3 with before 0, a 5-character result gives 3 + (5 - 3 + 0) = 5,
            // then it is clamped to 0..length.
            int cursorPosition = start + (formatted.length() - lastText.length() + before);
            if (cursorPosition < 0) cursorPosition = 0;
            if (cursorPosition > formatted.length()) cursorPosition = formatted.length();

            lastText = formatted;

            editText.setText(formatted);
            editText.setSelection(cursorPosition);
            editText.addTextChangedListener(this);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public interface MileageListener {
        void onMileageChanged(int mileage);
    }
}
