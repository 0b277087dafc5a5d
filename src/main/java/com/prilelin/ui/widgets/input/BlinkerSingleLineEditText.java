/*
 * A text field on TextInputBase that registers its inherited watcher and configures itself through
 * TextInputBase.initializeWithParameters. Only the first setting is given; every other argument is
 * null. The one-argument and marker constructors route to the two-argument one.
 */
package com.prilelin.ui.widgets.input;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BlinkerSingleLineEditText extends TextInputBase {
    public static final Companion companion = new Companion(null);

    public BlinkerSingleLineEditText(Context context) throws Throwable {
        this(context, null, 2, null);
    }

    public BlinkerSingleLineEditText(Context context, AttributeSet attributeSet) throws Throwable {
        super(context, attributeSet, 0, 4, null);

        addTextWatcher(getTextWatcher$blinker_ui_release());
        // Unlike the other fields, this one passes no length filter, input type or string array,
        // only the leading 1.
        TextInputBase.initializeWithParameters(
                this,
                Integer.valueOf(1),
                null,
                null,
                null,
                null,
                null,
                null,
                null,  254, null);

    }

    public BlinkerSingleLineEditText(Context context, AttributeSet   attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) throws Throwable {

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
