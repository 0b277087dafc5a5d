/*
 * A month-year date field that uses the same hint scheme as the month-day-year field with a
 * shorter pattern. A BaseTextWatcher, given length 7 and this view as its TextEventListener, calls
 * textEventReceived on text changes, which calls addEditTextView to choose between "MM/YYYY" and
 * the layout hint. The focus listener applies the transparent hint color and the layout hint on
 * blur. On focus it restores the saved color and chooses the hint again. The constructor saves the
 * color and the layout hint before it overwrites either.
 */
package com.prilelin.ui.widgets.input;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.prilelin.android.common.colors.ViewExtensionsKt;
import com.prilelin.ui.R;
import com.prilelin.ui.widgets.input.datefield.BaseTextWatcher;
import com.prilelin.ui.widgets.input.datefield.TextEventListener;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BlinkerMonthYearEditText extends TextInputBase implements TextEventListener {

    /**
     * One shared LengthFilter(7); seven is the length of "MM/YYYY".
     */
    private final static InputFilter[] lengthFilters;
    /**
     * The hint from layout, which may be null. Blur restores it, and addEditTextView uses it when
     * the text is empty.
     */
    private String defaultHint;

    /**
     * The hint color captured before any change, and restored each time the field gains focus.
     */
    private final int currentHintColor;

    /**
     * Resolved from R.color.transparent. It is the hint color while unfocused and at startup.
     */
    private final int transparentColor;


    public static final Companion companion = new Companion(null);

    private final BaseTextWatcher watcher;


    @Override
    public BaseTextWatcher getTextWatcher$blinker_ui_release() {
        return this.watcher;
    }

    /**
     * n is 1 for empty text, which selects defaultHint, and 0 otherwise, which selects "MM/YYYY".
     * For example, with text "0" the hint becomes "MM/YYYY". The default branch cannot be reached.
     */
    private final void addEditTextView() {
        int n = getText().length() == 0 ? 1 : 0;
        String hint;
        switch(n) {
            case 0: {
                hint = "MM/YYYY";
                break;
            }
            case 1: {
                hint = this.defaultHint;
                break;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }



        setHint(hint);

    }

    private final View.OnFocusChangeListener focusListener;

    /**
     * The BaseTextWatcher calls this with this view as its listener, so the hint tracks the text.
     */
    @Override
    public void textEventReceived(TextChangedEvent event) {
        this.addEditTextView();
    }

    public BlinkerMonthYearEditText(Context context) throws Throwable {
        this(context, null, 2, null);
    }

    public BlinkerMonthYearEditText(Context context, AttributeSet attributeSet) throws Throwable {
        super(context,attributeSet, 0,4,null);

        // This final field must be set before addTextWatcher reads it through the getter. The 7
        // matches lengthFilters.
        watcher = new BaseTextWatcher(this, 7, getTextEventListeners$blinker_ui_release(), this);
        // Read before the transparent color is applied below, so it holds the original hint color.
        currentHintColor = getCurrentHintColor();
        transparentColor =   ViewExtensionsKt.getColor(this, R.color.transparent, null, 2, null);

        // Hint. Set it to default
        CharSequence hint = getHint();
        // Captured before setEditTextHint and setHint change anything, so it keeps the layout's
        // value, or null.
        String layoutHint = hint != null ? hint.toString() : null;


        defaultHint = layoutHint;


        focusListener = new View.OnFocusChangeListener() {


            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                // Blur shows the layout hint with a transparent color. Focus restores the saved
                // color and re-picks the hint for the current text.
                if (!hasFocus) {
                    setHint(defaultHint);
                    setCurrentHintColor(transparentColor);
                } else if (hasFocus) {
                    setCurrentHintColor(currentHintColor);
                    addEditTextView();
                }

            }

        };

        addTextWatcher(getTextWatcher$blinker_ui_release());
        setFocusChangeListener(focusListener);
        setEditTextHint("MM/YYYY");

        // Starts in the unfocused look.
        setCurrentHintColor(transparentColor);

        TextInputBase.initializeWithParameters(
            this,
            1,
            null,
            lengthFilters,
            Integer.valueOf(524434),
            null,
            null,
            null,
            null,  242, null);

    }

    public BlinkerMonthYearEditText(Context context, AttributeSet   attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) throws Throwable {

        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {


        // Built once at class load.
        lengthFilters = new InputFilter[]{new InputFilter.LengthFilter(7)};

    }
}
