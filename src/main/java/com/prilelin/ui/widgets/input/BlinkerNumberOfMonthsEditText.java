/*
 * A text field for a number of months, handled by a DateTextWatcher built with the base class's
 * formatted-text event listeners. A focus listener treats text that is only the unit label, "
 * Months" or "Months", as empty and clears it on blur. The two-argument constructor builds the
 * listener, registers the watcher and the listener, then configures the field through
 * TextInputBase.initializeWithParameters. The other constructors lead into it.
 */
package com.prilelin.ui.widgets.input;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.prilelin.ui.widgets.input.datefield.DateTextWatcher;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BlinkerNumberOfMonthsEditText extends FormattedTextInput {
    public static final Companion companion = new Companion(null);

    /**
     * Created in a field initializer, which runs before the constructor body, so the getter
     * returns it when the constructor calls addTextWatcher.
     */
    private final DateTextWatcher watcher = new DateTextWatcher(this, getFormattedTextEventListeners$blinker_ui_release());

    @Override
    public DateTextWatcher getTextWatcher$blinker_ui_release() {
        return this.watcher;
    }

    /**
     * Assigned once in the constructor. getListener returns the same instance that was registered.
     */
    private final View.OnFocusChangeListener listener;


    public final View.OnFocusChangeListener getListener() {
        return this.listener;
    }

    public BlinkerNumberOfMonthsEditText(Context context) throws Throwable {
        this(context, null, 2, null);
    }

    public BlinkerNumberOfMonthsEditText(Context context, AttributeSet attributeSet) throws Throwable {
        super(context, attributeSet, 0, 4, null);

        listener = new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean hasFocus) {


                // Both forms of the bare label, with or without the leading space, are cleared on
                // blur. "3 Months" is left alone. The check uses this class's inherited getText.
                if (!hasFocus && (Intrinsics.areEqual(BlinkerNumberOfMonthsEditText.this.getText(), " Months")
                        || Intrinsics.areEqual(BlinkerNumberOfMonthsEditText.this.getText(), "Months"))) {
                    BlinkerNumberOfMonthsEditText.this.setText("");
                }

            }
        };

        addTextWatcher(getTextWatcher$blinker_ui_release());
        setFocusChangeListener(listener);
        TextInputBase.initializeWithParameters(
                this,
                Integer.valueOf(1),
                null,
                null,
                Integer.valueOf(2),
                null,
                null,
                null,
                null,  246, null);

    }

    public BlinkerNumberOfMonthsEditText(Context context, AttributeSet   attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) throws Throwable {

        // When bit 2 of mask is set, attributeSet becomes null. The one-argument constructor passes
        // 2, so it never reads layout attributes.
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
