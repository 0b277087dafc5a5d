/*
 * Formats an input view's text with DateUtils.formatPartialDate after each edit that does not
 * delete characters. It reports a TextChangedEvent to each listener and then to the internal
 * listener. beforeTextChanged and onTextChanged record what the edit did, and afterTextChanged
 * reads it. If the formatted text differs, replaceText writes it back under the ignoreChange
 * guard, so any callback that write raises is reported as-is instead of being formatted again.
 * Each report ends by setting the view's byUser flag back to true.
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
 * This component formats the edited text and dispatches a TextChangedEvent to the given
 * listeners and to the internal listener.
 */
public class BaseTextWatcher implements TextWatcher {
    private final List<TextEventListener> listeners;
    private final TextInputBase editText;
    private final int tag;

    // set while the watcher itself replaces the text
    private boolean ignoreChange;
    /**
     * True when the edit replaced more characters than it inserted, as with a backspace (count 1,
     * after 0); afterTextChanged then reports the text without formatting it.
     */
    private boolean deleting;
    /**
     * End of the inserted characters: typing one character at index 3 gives 3 + 1 = 4, and a
     * backspace at index 4 gives 3 + 0 = 3.
     */
    private int changeEnd;
    private final TextEventListener internalListener;

    public BaseTextWatcher(TextInputBase et,
                           int tag,
                           List<? extends TextEventListener> textEventListeners,
                           TextEventListener internalTextEventListener) {
        this.editText = et;
        this.tag = tag;
        listeners = (List<TextEventListener>) textEventListeners;
        internalListener = internalTextEventListener;
    }

    @Override
    public void afterTextChanged(Editable s) {
        final String text = s.toString();

        if (ignoreChange || deleting) {
            notifyUnchanged();
            return;
        }

        final String formatted = DateUtils.formatPartialDate(text);
        if (!formatted.equals(text)) {
            replaceText(formatted, text);
        }

        notifyFormatted(formatted);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        deleting = count > after;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        changeEnd = start + count;
    }

    private void notifyFormatted(String formatted) {
        TextChangedEvent textChangedEvent = new TextChangedEvent(editText.getByUser$blinker_ui_release(), formatted);
        for (TextEventListener listener : listeners) {
            listener.textEventReceived(textChangedEvent);
        }
        internalListener.textEventReceived(textChangedEvent);

        editText.setByUser$blinker_ui_release(true);
    }

    private void notifyUnchanged() {
        TextChangedEvent textChangedEvent = new TextChangedEvent(editText.getByUser$blinker_ui_release(), editText.getText());
        for (TextEventListener listener : listeners) {
            listener.textEventReceived(textChangedEvent);
        }
        internalListener.textEventReceived(textChangedEvent);
        ignoreChange = false;
        editText.setSelection(changeEnd);
        editText.setByUser$blinker_ui_release(true);
    }

    private void replaceText(String formatted, String text) {
        ignoreChange = true;
        // Keeps the cursor's distance from the end: with 4 characters, the cursor at 4 and a
        // 5-character result, c = 4 + 5 - 4 = 5, and clamp bounds it to 0..5.
        int c = editText.getSelectionStart() + formatted.length() - text.length();
        editText.setText(formatted);
        editText.setSelection(NumbersKt.clamp(c, 0, formatted.length()));
    }
}
