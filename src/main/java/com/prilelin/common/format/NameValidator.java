/*
 * Singleton checks that a first or last name holds at least one non-whitespace character. Empty
 * and whitespace-only names are rejected, and a null argument makes the Kotlin parameter check
 * throw.
 */
package com.prilelin.common.format;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NameValidator {
    public static final NameValidator INSTANCE = new NameValidator();

    public final boolean isFirstNameValid(String firstName) {
        Intrinsics.checkParameterIsNotNull(firstName, "firstName");
        return StringsKt.isBlank(firstName) ^ true;
    }

    public final boolean isLastNameValid(String lastName) {
        Intrinsics.checkParameterIsNotNull(lastName, "lastName");
        return StringsKt.isBlank(lastName) ^ true;
    }

    private NameValidator() {
    }
}
