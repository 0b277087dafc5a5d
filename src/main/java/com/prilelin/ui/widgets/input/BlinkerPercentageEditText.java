/*
 * A percentage text field whose text is handled by a PercentTextWatcher built with the base
 * class's formatted-text event listeners. A focus listener clears the field on blur when the text
 * is only "%". The two-argument constructor builds that listener, registers the watcher and the
 * listener, then configures the field with a fixed input-type value through
 * TextInputBase.initializeWithParameters.
 */
package com.prilelin.ui.widgets.input;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.prilelin.ui.widgets.input.datefield.PercentTextWatcher;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BlinkerPercentageEditText extends FormattedTextInput {
    public static final Companion companion = new Companion(null);

    /**
     * Created in a field initializer, so it exists before the constructor body registers it
     * through the getter.
     */
    private final PercentTextWatcher watcher = new PercentTextWatcher(this, getFormattedTextEventListeners$blinker_ui_release());

    @Override
    public PercentTextWatcher getTextWatcher$blinker_ui_release() {
        return this.watcher;
    }

    /**
     * Set once in the constructor and exposed by getListener as the same instance that was
     * registered.
     */
    private final View.OnFocusChangeListener listener;


    public final View.OnFocusChangeListener getListener() {
        return this.listener;
    }

    public BlinkerPercentageEditText(Context context) throws Throwable {
        this(context, null, 2, null);
    }

    public BlinkerPercentageEditText(Context context, AttributeSet attributeSet) throws Throwable {
        super(context, attributeSet, 0, 4, null);


        listener = new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                // A lone "%" counts as empty. "%" on blur becomes "", while "12%" is kept.
                if (!hasFocus && Intrinsics.areEqual(BlinkerPercentageEditText.this.getText(), "%")) {
                    BlinkerPercentageEditText.this.setText("");
                }
            }
        };

        addTextWatcher(getTextWatcher$blinker_ui_release());
        setFocusChangeListener(listener);



        // Uses the same input-type value as the dollar field does when allowDecimals is true.
        TextInputBase.initializeWithParameters(
            this,
            Integer.valueOf(1),
            null,
            null,
            Integer.valueOf(532626),
            null,
            null,
            null,
            null,  246, null);

    }

    public BlinkerPercentageEditText(Context context, AttributeSet attributeSet,  int mask, DefaultConstructorMarker defaultConstructorMarker) throws Throwable {

        // When bit 2 of mask is set, attributeSet is replaced by null.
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
