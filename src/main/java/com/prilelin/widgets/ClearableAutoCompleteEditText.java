/*
 * Wraps an AutoCompleteTextView with a clear button and a help button inside a LinearLayout
 * inflated from view_clearable_autocomplete_edit_text. initViews inflates the layout, binds the
 * clear-button click through ButterKnife and attaches textWatcher. applyAttributes then reads XML
 * attributes to set the input type, hint and help-button visibility. As the text changes, the
 * watcher shows the clear button only while there is text, and the help button only while the
 * field is empty and the help button is not hidden. In decimal mode the watcher also forces the
 * text to begin with a single leading '.'.
 */
package com.prilelin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilelin.R;

public class ClearableAutoCompleteEditText extends LinearLayout {
    protected AutoCompleteTextView editText;
    protected ImageButton clearButton;
    protected ImageButton helpButton;

    /**
     * Set only by applyAttributes. When true, the watcher never brings the help button back after
     * the text is emptied.
     */
    protected boolean hideHelpButton;
    /**
     * Built by a field initializer, so it exists before any constructor body runs initViews and
     * registers it.
     */
    protected TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Non-empty text shows the clear button and hides the help button. Empty text hides
            // the clear button and shows the help button unless hideHelpButton is set.
            if (editText.getText() != null && editText.getText().toString().length() > 0) {
                clearButton.setVisibility(VISIBLE);
                helpButton.setVisibility(GONE);
            } else {
                clearButton.setVisibility(GONE);

                if (!hideHelpButton) {
                    helpButton.setVisibility(VISIBLE);
                }
            }
        }

        /**
         * This TextWatcher is used to ensure decimal EditTexts start with a decimal
         * point if they are in the Decimal mode.
         */
        @Override
        public void afterTextChanged(Editable s) {
            String newStr = s.toString();
            // Example: typing '5' gives '.5', and '1.2' has its '.' removed and becomes '.12'.
            // setText re-enters this watcher, but the new text starts with '.', so the recursion
            // stops after one pass.
            if (decimalMode && (newStr.length() > 0) && (newStr.charAt(0) != '.')) {
                //User has changed text to not begin with a '.'
                newStr = newStr.replace(".", "");
                editText.setText("." + newStr);
                // Puts the cursor after the last character so typing continues at the end.
                editText.setSelection(editText.length());
            }
        }
    };
    private ClearListener clearListener;
    /**
     * Turned on only when the inputType attribute is 4, and never turned off.
     */
    private boolean decimalMode;

    /**
     * Without attributes, applyAttributes is not called, so the input type, hint and help-button
     * visibility stay as the inflated layout sets them.
     */
    public ClearableAutoCompleteEditText(Context context) {
        super(context);
        initViews(context);
    }

    public ClearableAutoCompleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        applyAttributes(context, attrs);
    }

    public ClearableAutoCompleteEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
        applyAttributes(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        editText.setEnabled(enabled);
        clearButton.setEnabled(enabled);
    }

    /**
     * Reads the ClearableEditText styleable by index: 0 is the hint, 1 the input type (default 0),
     * 2 the max length (default -1) and 3 the hide-help flag (default false). The TypedArray is
     * recycled in finally before any of the values are applied.
     */
    public void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ClearableEditText, 0, 0);
        int inputType;
        String hint;
        // Local variable that shadows the field. The field is set below only when the attribute is
        // true.
        boolean hideHelpButton;
        int maxLength;

        try {
            hint = a.getString(0);
            inputType = a.getInt(1, 0);
            hideHelpButton = a.getBoolean(3, false);
            maxLength = a.getInt(2, -1);
        } finally {
            a.recycle();
        }

        // Values 0, 2, 3 and 4 select password, email, number and decimal number. Any other value,
        // such as 1, keeps the input type from the inflated layout. Because 0 is the default, an
        // unset attribute gives a password field.
        switch (inputType) {
            case 0:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case 2:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case 3:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 4:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER
                        | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // Enables the leading-'.' rule in afterTextChanged.
                decimalMode = true;
        }

        editText.setHint(hint);

        // The default of -1 leaves max ems untouched.
        if (maxLength > -1) {
            editText.setMaxEms(maxLength);
        }

        if (hideHelpButton) {
            this.hideHelpButton = true;
            helpButton.setVisibility(View.GONE);
        } else {
            helpButton.setVisibility(VISIBLE);
        }
    }


    public void initViews(Context context) {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayoutInflater.inflate(R.layout.view_clearable_autocomplete_edit_text, this);
        // Binds the clear_button click to onClearClicked through
        // ClearableAutoCompleteEditText_ViewBinding.
        ButterKnife.bind(this);

        editText = (AutoCompleteTextView) findViewById(R.id.edit_text);
        clearButton = (ImageButton) findViewById(R.id.clear_button);
        helpButton = (ImageButton) findViewById(R.id.help_button);

        // From here on, every text change runs textWatcher, including setText calls made by this
        // class.
        editText.addTextChangedListener(textWatcher);
    }

    /**
     * Takes the same path as tapping the clear button, so a registered ClearListener is notified
     * too.
     */
    public void clear() {
        onClearClicked();
    }

    public AutoCompleteTextView getEditText() {
        return editText;
    }

    public void setEditTextHint(String hint) {
        editText.setHint(hint);
    }

    public void setEditTextContent(String content) {
        editText.setText(content);
    }

    public String getEditTextContent() {
        return editText.getText().toString();
    }

    public void setHelpButtonOnClickListener(OnClickListener listener) {
        helpButton.setOnClickListener(listener);
    }

    public void setEditTextOnFocusChangeListener(OnFocusChangeListener listener) {
        editText.setOnFocusChangeListener(listener);
    }

    public void setListener(ClearListener l) {
        clearListener = l;
    }

    public void hideDropDown() {
        editText.dismissDropDown();
    }

    public void setDropDownWidth(int width) {
        editText.setDropDownWidth(width);
    }

    /**
     * Setting empty text runs the watcher first, which hides the clear button and may show the
     * help button. The listener, if any, is called after that.
     */
    @OnClick(R.id.clear_button)
    void onClearClicked() {
        editText.setText("");
        if (clearListener != null) {
            clearListener.clearClicked();
        }
    }

    /**
     * Focus listeners set on the container are attached to the inner text field instead.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        editText.setOnFocusChangeListener(l);
    }

    /**
     * Callback fired after the text has been cleared, either by a tap or by clear().
     */
    public interface ClearListener {
        void clearClicked();
    }


}
