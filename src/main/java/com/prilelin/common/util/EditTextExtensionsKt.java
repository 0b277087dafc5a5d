/*
 * Sets an EditText's text only when it differs from the current text.
 */
package com.prilelin.common.util;

import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class EditTextExtensionsKt {

    public static final void setTextIfChanged(EditText editText, CharSequence value) {
        Intrinsics.checkParameterIsNotNull(editText, "receiver$0");
        Intrinsics.checkParameterIsNotNull(value, "value");
        // A value that is not a String, such as a SpannableString, never equals the String here,
        // so it is always set.
        if (!Intrinsics.areEqual(editText.getText().toString(), value)) {
            editText.setTextKeepState(value);
        }
    }
}
