/*
 * A text field for account numbers built on TextInputBase. The two-argument constructor registers
 * the watcher it inherits, then configures the field through
 * TextInputBase.initializeWithParameters and passes a shared filter array that caps input at 17
 * characters. The one-argument and marker constructors both lead into the two-argument one.
 */
package com.prilelin.ui.widgets.input;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Input code for Account Numbers
 */
public final class BlinkerAccountNumberEditText extends TextInputBase {
    /**
     * This array is static and shared by every instance. It holds one LengthFilter(17), so the
     * framework trims any edit that would make the text longer than 17 characters.
     */
    private static final InputFilter[] lengthFilters;
    public static final Companion companion = new Companion(null);

    /**
     * Passing mask 2 makes the marker constructor replace the attribute set with null.
     */
    public BlinkerAccountNumberEditText(Context context) throws Throwable {
        this(context, null, 2, null);
    }

    public BlinkerAccountNumberEditText(Context context, AttributeSet attributeSet) throws Throwable {
        super(context, attributeSet, 0, 4, null);

        // This class does not override the watcher getter, so this registers whatever watcher
        // TextInputBase supplies.
        addTextWatcher(getTextWatcher$blinker_ui_release());
        // The 17 passed here equals the limit in lengthFilters. If either value changes, change
        // the other too so the two limits agree.
        TextInputBase.initializeWithParameters(
                        this,
                        Integer.valueOf(1),
                        Integer.valueOf(17),
                        lengthFilters,
                        Integer.valueOf(2),
                        null,
                        null,
                        null,
                        null,  240, null);

    }

    public BlinkerAccountNumberEditText(Context context, AttributeSet attributeSet,    int mask, DefaultConstructorMarker defaultConstructorMarker) throws Throwable {

        // When bit 2 of mask is set, the passed attributeSet is dropped. The one-argument constructor
        // passes 2, so it always builds with null attributes.
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    /**
     * Holds no state or methods. The single static instance is created with a null marker.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        // Runs once when the class loads, so lengthFilters is set before any constructor reads it.
        lengthFilters = new InputFilter[] {new InputFilter.LengthFilter(17)};
    }
}
