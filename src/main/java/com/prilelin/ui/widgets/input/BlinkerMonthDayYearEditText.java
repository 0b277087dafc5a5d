/*
 * A month-day-year date field that switches its hint between the layout's hint and the
 * "MM/DD/YYYY" pattern. An InternalTextWatcher, given a length of 10 and this view as a
 * TextEventListener, reports text changes through textEventReceived, which calls addEditTextView
 * to pick the hint. A focus listener restores the layout hint and the transparent hint color on
 * blur. On focus it restores the saved hint color and picks the hint again. The hint color and
 * defaultHint must be captured before the constructor changes either.
 */
package com.prilelin.ui.widgets.input;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.prilelin.android.common.colors.ViewExtensionsKt;
import com.prilelin.ui.R;
import com.prilelin.ui.widgets.input.datefield.InternalTextWatcher;
import com.prilelin.ui.widgets.input.datefield.TextEventListener;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BlinkerMonthDayYearEditText extends TextInputBase implements TextEventListener {

    /**
     * One LengthFilter(10) shared by all instances. Ten is the length of "MM/DD/YYYY".
     */
    private final static InputFilter[] lengthFilters;
    /**
     * The layout hint read at construction, or null if the layout has none. It is restored on blur
     * and chosen by addEditTextView when the text is empty.
     */
    private String defaultHint;

    /**
     * The hint color right after the base constructor. It is saved so focus can bring it back
     * after it has been made transparent.
     */
    private final int currentHintColor;

    /**
     * Resolved from R.color.transparent. It is used as the hint color at construction and whenever
     * the field loses focus.
     */
    private final int transparentColor;


    public static final Companion companion = new Companion(null);

    private final InternalTextWatcher watcher;


    @Override
    public InternalTextWatcher getTextWatcher$blinker_ui_release() {
        return this.watcher;
    }

    /**
     * The hint depends on the text. Empty text gives n = 1 and shows defaultHint; any other text
     * gives n = 0 and shows "MM/DD/YYYY". The default branch cannot be reached, because n is only
     * ever 0 or 1.
     */
    private final void addEditTextView() {
        int n = getText().length() == 0 ? 1 : 0;
        String hint;
        switch(n) {
            case 0: {
                hint = "MM/DD/YYYY";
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
     * The watcher was given this view as its listener, so each text change it reports here updates
     * the hint to match the text.
     */
    @Override
    public void textEventReceived(TextChangedEvent event) {
        this.addEditTextView();
    }

    public BlinkerMonthDayYearEditText(Context context) throws Throwable {
        this(context, null, 2, null);
    }

    public BlinkerMonthDayYearEditText(Context context, AttributeSet attributeSet) throws Throwable {
        super(context,attributeSet, 0,4,null);

        // Assigned here, not in a field initializer, because it needs this view and the base
        // class's text event listeners. Its 10 matches the length filter.
        watcher = new InternalTextWatcher(this, 10, getTextEventListeners$blinker_ui_release(), this);
        // Must run before setCurrentHintColor(transparentColor) below. Otherwise the saved color
        // would already be transparent.
        currentHintColor = getCurrentHintColor();
        transparentColor =   ViewExtensionsKt.getColor(this, R.color.transparent, null, 2, null);

        // Hint. Set it to default
        CharSequence hint = getHint();
        // Read before setEditTextHint and setHint run, so defaultHint keeps the layout hint.
        String layoutHint = hint != null ? hint.toString() : null;


        defaultHint = layoutHint;


        focusListener = new View.OnFocusChangeListener() {


            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                // On blur the layout hint returns and the hint color becomes transparent. On focus
                // the saved color comes back, and addEditTextView picks the hint for the current
                // text.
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
        setEditTextHint("MM/DD/YYYY");

        // The field starts with a transparent hint color, the same as the unfocused state.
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

    public BlinkerMonthDayYearEditText(Context context, AttributeSet   attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) throws Throwable {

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


        // Runs once at class load, before any constructor reads lengthFilters.
        lengthFilters = new InputFilter[]{new InputFilter.LengthFilter(10)};

    }
}
