/*
 * An email text field on TextInputBase. It registers the inherited watcher and configures itself
 * with a fixed input-type value and a string array. The array is built once per class load and is
 * empty below Android O, so older devices receive no "emailAddress" entry.
 */
package com.prilelin.ui.widgets.input;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BlinkerEmailEditText extends TextInputBase {

    /**
     * Static and shared by all instances. It holds "emailAddress" on SDK O and newer, otherwise an
     * empty array, and is never null.
     */
    private final static String[] inputTypes;

    public static final Companion companion = new Companion(null);

    public BlinkerEmailEditText(Context context) throws Throwable {
        this(context, null, 2, null);
    }

    public BlinkerEmailEditText(Context context, AttributeSet attributeSet) throws Throwable {
        super(context, attributeSet, 0, 4, null);

        addTextWatcher(getTextWatcher$blinker_ui_release());
        TextInputBase.initializeWithParameters(
                this,
                Integer.valueOf(1),
                null,
                null,
                Integer.valueOf(32),
                null,
                null,
                null,
                inputTypes,  118, null);

    }

    public BlinkerEmailEditText(Context context, AttributeSet      attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) throws Throwable {

        // When bit 2 of the mask is set, attributeSet is replaced with null. The one-argument
        // constructor passes 2.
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
        // The SDK check runs once at class load against the device's level, not once per instance.
        inputTypes = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new String[]{"emailAddress"} : new String[0];

    }
}
