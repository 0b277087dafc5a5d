/*
 * A phone-number field that uses a TrimTextWatcher for its text, caps input at 17 characters, and
 * passes a "phone" string array on Android O and above. Its focus listener makes the hint color
 * transparent when unfocused and restores the saved color on focus. On blur it also clears text
 * that is only "+". The two-argument constructor saves the hint color, builds the listener,
 * registers the watcher and the listener, sets the hint from a string resource, makes it
 * transparent, then configures the field.
 */
package com.prilelin.ui.widgets.input;

import android.content.Context;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.prilelin.android.common.colors.ViewExtensionsKt;
import com.prilelin.ui.R;
import com.prilelin.ui.widgets.input.datefield.TrimTextWatcher;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BlinkerPhoneEditText extends FormattedTextInput {
    private final static InputFilter[] lengthFilters;
    private final static String[] inputTypes;
    /**
     * The hint color captured before the constructor makes it transparent, and restored on each
     * focus gain.
     */
    private final int currentHintColor;

    private final int transparentColor;

    public static final Companion companion = new Companion(null);


    /**
     * Created in a field initializer with the base class's formatted-text listeners, so it is
     * ready when addTextWatcher reads the getter.
     */
    private final TrimTextWatcher watcher = new TrimTextWatcher(this, getFormattedTextEventListeners$blinker_ui_release());

    @Override
    public TrimTextWatcher getTextWatcher$blinker_ui_release() {
        return this.watcher;
    }

    private final View.OnFocusChangeListener listener;


    public final View.OnFocusChangeListener getListener() {
        return this.listener;
    }

    public BlinkerPhoneEditText(Context context) throws Throwable {
        this(context, null, 2, null);
    }


    public BlinkerPhoneEditText(Context context, AttributeSet attributeSet) throws Throwable {
        super(context, attributeSet, 0, 4, null);

        // Must come before setCurrentHintColor(transparentColor) below, or the saved color would
        // already be transparent.
        currentHintColor = getCurrentHintColor();
        transparentColor =   ViewExtensionsKt.getColor(this, R.color.transparent, null, 2, null);

        listener = new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean hasFocus) {


                // The hint color changes on every focus change: transparent when unfocused, the
                // saved color when focused.
                if (!hasFocus) {
                    setCurrentHintColor(transparentColor);
                } else if (hasFocus) {
                    setCurrentHintColor(currentHintColor);
                }

                // A lone "+" counts as empty and is cleared on blur. "+1" is kept.
                if (!hasFocus && Intrinsics.areEqual(BlinkerPhoneEditText.this.getText(), "+")) {
                    BlinkerPhoneEditText.this.setText("");
                }

            }
        };



        addTextWatcher(getTextWatcher$blinker_ui_release());
        setFocusChangeListener(listener);

        // The hint comes from R.string.phone_number_hint and replaces any hint set in the layout.
        setHint(context.getString(R.string.phone_number_hint));
        // Starts in the unfocused look, with a transparent hint color.
        setCurrentHintColor(transparentColor);


        TextInputBase.initializeWithParameters(
                this,
                Integer.valueOf(1),
                null,
                lengthFilters,
                Integer.valueOf(524435),
                null,
                null,
                null,
                inputTypes, 114, null);
    }

    public BlinkerPhoneEditText(Context context, AttributeSet attributeSet,   int mask, DefaultConstructorMarker defaultConstructorMarker) throws Throwable {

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


        // Both arrays are built once at class load. The "phone" entry is added only on SDK O and
        // above; older devices get an empty array.
        lengthFilters = new InputFilter[]{new InputFilter.LengthFilter(17)};
        inputTypes = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new String[]{"phone"} : new String[0];
    }


}
