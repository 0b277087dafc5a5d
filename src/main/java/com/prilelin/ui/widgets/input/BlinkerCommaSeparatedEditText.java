/*
 * A numeric text field whose displayed text is formatted by an IntegerTextWatcher, while getText
 * gives callers the unformatted form. The watcher is created in a field initializer with the base
 * class's formatted-text event listeners. The two-argument constructor registers it through the
 * overridden getter and then configures the field with TextInputBase.initializeWithParameters. The
 * other constructors route to the two-argument one.
 */
package com.prilelin.ui.widgets.input;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.prilelin.ui.widgets.input.datefield.IntegerTextWatcher;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BlinkerCommaSeparatedEditText extends FormattedTextInput {
    public static final Companion companion = new Companion(null);

    /**
     * Field initializers run after the super constructor returns and before the rest of the
     * two-argument constructor, so this field is set by the time addTextWatcher reads it.
     */
    private final IntegerTextWatcher watcher = new IntegerTextWatcher(this, getFormattedTextEventListeners$blinker_ui_release());

    /**
     * Overrides the base getter so the constructor registers this IntegerTextWatcher instead of
     * the base watcher.
     */
    @Override
    public IntegerTextWatcher getTextWatcher$blinker_ui_release() {
        return this.watcher;
    }

    public BlinkerCommaSeparatedEditText(Context context) throws Throwable {
        this(context, null, 2, null);
    }

    public BlinkerCommaSeparatedEditText(Context context, AttributeSet attributeSet) throws Throwable {
        super(context, attributeSet, 0, 4, null);

        // Reads the watcher through the overridden getter, so the IntegerTextWatcher built above
        // is the one registered.
        addTextWatcher(getTextWatcher$blinker_ui_release());
        TextInputBase.initializeWithParameters(
                this,
                Integer.valueOf(1),
                null,
                null,
                Integer.valueOf(532482),
                Integer.valueOf(6),
                null,
                null,
                null,  230, null);

    }

    /**
     * Callers get the raw digits rather than the formatted display. super.getText() still returns
     * the text as shown, and IntegerTextWatcher.formatter.toUnformatted strips the formatting from
     * it.
     */
    @Override
    public String getText() {
        return IntegerTextWatcher.formatter.toUnformatted(super.getText());
    }

    public BlinkerCommaSeparatedEditText(Context context, AttributeSet    attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) throws Throwable {

        // When bit 2 of mask is set, attributeSet is replaced by null. The one-argument constructor
        // passes 2, so it never reads layout attributes.
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    /**
     * An empty holder with no members besides its constructors.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
