/*
 * Single-line text field for typing a search term beside chips, with two callbacks. The submit
 * callback fires on the keyboard's search action, and the empty-delete callback fires when delete
 * is pressed on an empty field. init(), run by every constructor, installs a space filter, removes
 * the background and padding, and attaches the editor-action and key listeners. Either listener
 * may be null, and the event is still consumed.
 */
package com.prilelin.features.main.shop.search.views;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

public class ChipInputView extends EditText {

    public interface EmptyDeleteListener {
        void onEmptyDelete();
    }

    public interface OnSubmitListener {
        void onSubmit();
    }

    private EmptyDeleteListener emptyDeleteListener;
    private OnSubmitListener onSubmitListener;

    public ChipInputView(Context context) {
        super(context);
        init();
    }

    public ChipInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChipInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setEmptyDeleteListener(EmptyDeleteListener emptyDeleteListener) {
        this.emptyDeleteListener = emptyDeleteListener;
    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    private void init() {
        // Reject a leading space and consecutive spaces
        setFilters(new InputFilter[] {
                (source, start, end, dest, dstart, dend) -> {
                    // A pure insertion at position 0 (dstart and dend both 0) that starts with a
                    // space is dropped, so typing a space into an empty field adds nothing.
                    if (source.length() > 0 && source.charAt(0) == ' ' && dstart == 0 && dend == 0) {
                        return "";
                    }
                    // Checks the character just before the edit end. For example, with dest "ab "
                    // and dend 3, index 2 is a space, so a second space is rejected.
                    if (dest.length() > 1 && dest.charAt(Math.max(0, dend - 1)) == ' ' && source.length() > 0 && source.charAt(0) == ' ') {
                        return "";
                    }
                    return source;
                }
        });
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        setSingleLine(true);
        setBackground(null);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setPadding(0, 0, 0, 0);
        final ChipInputView chipInput = this;
        setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (chipInput.onSubmitListener != null) {
                    chipInput.onSubmitListener.onSubmit();
                }
                // Returns true even without a listener, so the search action is always consumed
                // here.
                return true;
            }
            return false;
        });
        setOnKeyListener((v, keyCode, event) -> {
            // Only the ACTION_DOWN half counts, so one key press triggers once rather than twice.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (chipInput.getText().length() == 0) {
                    if (chipInput.emptyDeleteListener != null) {
                        chipInput.emptyDeleteListener.onEmptyDelete();
                    }
                    // The event is consumed only when the field is empty; otherwise false is
                    // returned and normal deletion goes ahead.
                    return true;
                }
            }
            return false;
        });
    }
}
