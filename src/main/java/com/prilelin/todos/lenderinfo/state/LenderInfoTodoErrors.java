/*
 * Holds one optional message per lender field, where null means the field passed, and caches
 * whether any message is present. hasErrors is computed once in the main constructor. Every other
 * way of building an instance (the mask constructor, the no-argument constructor, copy and
 * copy$default) goes through that constructor. The no-argument constructor, like mask 15, gives an
 * all-null object with hasErrors false.
 */
package com.prilelin.todos.lenderinfo.state;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class LenderInfoTodoErrors {
    public LenderInfoTodoErrors(
            @Nullable String nameError,
            @Nullable String phoneError,
            @Nullable String accountError,
            @Nullable String amountError) {
        this.nameError = nameError;
        this.phoneError = phoneError;
        this.accountError = accountError;
        this.amountError = amountError;

        // Only null counts as no error; an empty message string still makes hasErrors true.
        hasErrors =
                this.nameError != null ||
                        this.phoneError != null ||
                        this.accountError != null ||
                        this.amountError != null;
    }

    // Default-argument constructor: each set bit in mask replaces that argument with null.
    public LenderInfoTodoErrors(String nameError, String phoneError, String accountError, String amountError,
            int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) nulls nameError and accountError and keeps the given
        // phoneError and amountError.
        this((mask & 1) != 0 ? null : nameError, (mask & 2) != 0 ? null : phoneError,
                (mask & 4) != 0 ? null : accountError, (mask & 8) != 0 ? null : amountError);
    }

    @Nullable private final String nameError;

    @Nullable private final String phoneError;

    @Nullable private final String accountError;

    @Nullable private final String amountError;

    /**
     * Left out of equals and hashCode; it is derived from the four messages, so equal objects
     * always agree on it.
     */
    private final boolean hasErrors;

    public LenderInfoTodoErrors() {
        this(null, null, null, null, 15, null);
    }


    public final String getNameError() {
        return this.nameError;
    }

    public final String getPhoneError() {
        return this.phoneError;
    }

    public final String getAccountError() {
        return this.accountError;
    }

    public final String getAmountError() {
        return this.amountError;
    }

    public final boolean hasErrors() {
        return this.hasErrors;
    }

    // Each set bit in mask keeps the current value of that field.
    public static LenderInfoTodoErrors copy$default(LenderInfoTodoErrors errors, String nameError, String phoneError,
            String accountError, String amountError, int mask, Object marker) {
        // For example, mask 14 (bits 2, 4 and 8) keeps phone, account and amount and takes only
        // the new nameError. Passing null that way clears a single message.
        return errors.copy((mask & 1) != 0 ? errors.nameError : nameError, (mask & 2) != 0 ? errors.phoneError : phoneError,
                (mask & 4) != 0 ? errors.accountError : accountError, (mask & 8) != 0 ? errors.amountError : amountError);
    }

    /**
     * Builds through the main constructor, so hasErrors is recomputed for the new messages.
     */
    public final LenderInfoTodoErrors copy(String nameError, String phoneError, String accountError, String amountError) {
        return new LenderInfoTodoErrors(nameError, phoneError, accountError, amountError);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LenderInfoTodoErrors) {
                LenderInfoTodoErrors other = (LenderInfoTodoErrors) o;
                if (Intrinsics.areEqual(nameError, other.nameError)
                        && Intrinsics.areEqual(phoneError, other.phoneError)
                        && Intrinsics.areEqual(accountError, other.accountError)
                        && Intrinsics.areEqual(amountError, other.amountError)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String nameError = this.nameError;
        // Same 31-multiplier fold as LenderInfoState, over the four messages; a null message adds
        // 0.
        int result = (nameError != null ? nameError.hashCode() : 0) * 31;
        String phoneError = this.phoneError;
        result = (result + (phoneError != null ? phoneError.hashCode() : 0)) * 31;
        String accountError = this.accountError;
        result = (result + (accountError != null ? accountError.hashCode() : 0)) * 31;
        String amountError = this.amountError;
        return result + (amountError != null ? amountError.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LienholderInfoTodoErrors(nameError=" + nameError + ", phoneError=" + phoneError + ", accountError="
                + accountError + ", amountError=" + amountError + ")";
    }
}
