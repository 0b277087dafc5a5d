/*
 * A text field for money amounts. A FormattedTextWatcher formats the typed text, and a focus
 * listener clears the field when it loses focus while holding only "$". A styleable boolean,
 * allowDecimals, selects one of two input-type values passed to
 * TextInputBase.initializeWithParameters. In the two-argument constructor the order is: build the
 * listener, register the watcher and the listener, read the attribute, then configure the field.
 */
package com.prilelin.ui.widgets.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.prilelin.ui.R;
import com.prilelin.ui.widgets.input.datefield.FormattedTextWatcher;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BlinkerDollarAmountEditText extends FormattedTextInput {
    public static final Companion companion = new Companion(null);

    /**
     * Created in a field initializer with the base class's formatted-text listeners, so it already
     * exists when the constructor registers it.
     */
    private final FormattedTextWatcher watcher = new FormattedTextWatcher(this, getFormattedTextEventListeners$blinker_ui_release());

    @Override
    public FormattedTextWatcher getTextWatcher$blinker_ui_release() {
        return this.watcher;
    }

    /**
     * Assigned once in the two-argument constructor. getListener returns this same instance, the
     * one registered with setFocusChangeListener.
     */
    private final View.OnFocusChangeListener listener;


    public final View.OnFocusChangeListener getListener() {
        return this.listener;
    }

    public BlinkerDollarAmountEditText(Context context) throws Throwable {
        this(context, null, 2, null);
    }

    public BlinkerDollarAmountEditText(Context context, AttributeSet attributeSet) throws Throwable {
        super(context, attributeSet, 0, 4, null);


        listener = new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                // A lone "$" counts as empty. On blur, "$" becomes "", while "$5" is kept as is.
                if (!hasFocus && Intrinsics.areEqual(BlinkerDollarAmountEditText.this.getText(), "$")) {
                    BlinkerDollarAmountEditText.this.setText("");
                }
            }
        };

        addTextWatcher(getTextWatcher$blinker_ui_release());
        setFocusChangeListener(listener);

        // When attributeSet is null, as it is from the one-argument constructor, no layout value
        // is read. allowDecimals then comes from the theme or from the false default.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.BlinkerDollarAmountEditText);
        boolean bool  = typedArray.getBoolean(R.styleable.BlinkerDollarAmountEditText_allowDecimals, false);
        // The TypedArray must be recycled after the boolean is read. Nothing uses it afterwards.
        typedArray.recycle();




        // The two modes differ only in the input-type argument. Every other argument is the same.
        TextInputBase.initializeWithParameters(
            this,
            Integer.valueOf(1),
            null,
            null,
            Integer.valueOf(bool ? 532626 : 524434),
            null,
            null,
            null,
            null,  246, null);

    }

    public BlinkerDollarAmountEditText(Context context, AttributeSet   attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) throws Throwable {

        // When bit 2 of mask is set, attributeSet becomes null. The one-argument constructor passes
        // 2.
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    /**
     * An empty holder with no members besides its constructors.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
