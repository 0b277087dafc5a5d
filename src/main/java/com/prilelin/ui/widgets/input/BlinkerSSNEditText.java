/*
 * A text field that formats input with a RegexTextWatcher built from the base class's
 * formatted-text listeners, limited to 11 characters by a shared LengthFilter. The two-argument
 * constructor assigns the watcher, registers it through the overridden getter, then configures the
 * field with TextInputBase.initializeWithParameters, which here also receives the value 17. The
 * one-argument and marker constructors route to it.
 */
package com.prilelin.ui.widgets.input;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.prilelin.ui.widgets.input.datefield.RegexTextWatcher;

import kotlin.jvm.internal.DefaultConstructorMarker;

public  final class BlinkerSSNEditText extends FormattedTextInput {
    private final static InputFilter[] lengthFilters;
    /**
     * Final and assigned in the two-argument constructor, not in a field initializer.
     */
    private final RegexTextWatcher watcher;

    public static final Companion companion = new Companion(null);

    @Override
    public RegexTextWatcher getTextWatcher$blinker_ui_release() {
        return this.watcher;
    }



    public BlinkerSSNEditText(Context context) throws Throwable {
        this(context, null, 2, null);
    }

    public BlinkerSSNEditText(Context context, AttributeSet attributeSet) throws Throwable {
        super(context, attributeSet, 0, 4, null);

        // Must be assigned before addTextWatcher on the next line. The getter returns this field,
        // which would still be null if this line came later.
        watcher = new RegexTextWatcher(this, getFormattedTextEventListeners$blinker_ui_release());

        addTextWatcher(getTextWatcher$blinker_ui_release());

        TextInputBase.initializeWithParameters(
                this,
                Integer.valueOf(1),
                null,
                lengthFilters,
                Integer.valueOf(524434),
                null,
                null,
                Integer.valueOf(17),
                null, 178, null);
    }

    public BlinkerSSNEditText(Context context, AttributeSet     attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) throws Throwable {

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


        // Runs once at class load and limits the text to 11 characters for every instance.
        lengthFilters = new InputFilter[]{new InputFilter.LengthFilter(11)};

    }
}
