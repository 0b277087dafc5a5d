/*
 * Holds an immutable snapshot of the lender form: the four field texts, the current validation
 * errors and a submitting flag. A change is made through copy, which builds a new state.
 * copy$default lets a caller pass only the fields it changes and set mask bits to keep the rest.
 * The no-argument constructor yields empty strings, an all-null errors object and isSubmitting
 * false, and equality and hashing cover all six fields.
 */
package com.prilelin.todos.lenderinfo.state;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LenderInfoState {
    @NotNull
    private final String lenderName;

    @NotNull
    private final String phoneNumber;

    @NotNull
    private final String accountNumber;

    @NotNull
    private final String amountOwed;

    @NotNull
    private final com.prilelin.todos.lenderinfo.state.LenderInfoTodoErrors errors;
    private final boolean isSubmitting;

    public final String getLenderName() {
        return this.lenderName;
    }

    /**
     * Every non-boolean argument is null-checked, so a state never holds a null string or errors
     * object.
     */
    public LenderInfoState(String lenderName, String phoneNumber, String accountNumber, String amountOwed, LenderInfoTodoErrors errors, boolean isSubmitting) {
        Intrinsics.checkParameterIsNotNull(lenderName, "lenderName");
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        Intrinsics.checkParameterIsNotNull(accountNumber, "accountNumber");
        Intrinsics.checkParameterIsNotNull(amountOwed, "amountOwed");
        Intrinsics.checkParameterIsNotNull(errors, "errors");
        this.lenderName = lenderName;
        this.phoneNumber = phoneNumber;
        this.accountNumber = accountNumber;
        this.amountOwed = amountOwed;
        this.errors = errors;
        this.isSubmitting = isSubmitting;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getAccountNumber() {
        return this.accountNumber;
    }

    public final String getAmountOwed() {
        return this.amountOwed;
    }

    // Default-argument constructor: each set bit in mask replaces that argument with its default.
    public LenderInfoState(String lenderName, String phoneNumber, String accountNumber, String amountOwed,
            LenderInfoTodoErrors errors, boolean isSubmitting, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 blank the four texts, 0x10 installs a fresh all-null errors object,
        // and 0x20 forces false. For example, mask 3 replaces only lenderName and phoneNumber with
        // "" and keeps the other four arguments. The 15 passed to LenderInfoTodoErrors sets its
        // four bits, nulling every message.
        this((mask & 1) != 0 ? "" : lenderName, (mask & 2) != 0 ? "" : phoneNumber, (mask & 4) != 0 ? "" : accountNumber,
                (mask & 8) != 0 ? "" : amountOwed,
                (mask & 0x10) != 0 ? new LenderInfoTodoErrors(null, null, null, null, 15, null) : errors,
                (mask & 0x20) != 0 ? false : isSubmitting);
    }

    public LenderInfoState() {
        // 63 is 0x3F, all six bits, so every null here is swapped for its default before the null
        // checks run.
        this(null, null, null, null, null, false, 63, null);
    }


    public final LenderInfoTodoErrors getErrors() {
        return this.errors;
    }

    public final boolean isSubmitting() {
        return this.isSubmitting;
    }

    // Each set bit in mask keeps the current value of that field.
    public static LenderInfoState copy$default(LenderInfoState state, String lenderName, String phoneNumber,
            String accountNumber, String amountOwed, LenderInfoTodoErrors errors, boolean isSubmitting, int mask,
            Object marker) {
        // For example, mask 0x2F (47) with a new errors object keeps all four texts and
        // isSubmitting and replaces only errors. The marker argument is ignored.
        return state.copy((mask & 1) != 0 ? state.lenderName : lenderName, (mask & 2) != 0 ? state.phoneNumber : phoneNumber,
                (mask & 4) != 0 ? state.accountNumber : accountNumber, (mask & 8) != 0 ? state.amountOwed : amountOwed,
                (mask & 0x10) != 0 ? state.errors : errors, (mask & 0x20) != 0 ? state.isSubmitting : isSubmitting);
    }

    /**
     * Returns a new object and leaves this one unchanged; the same null checks as the constructor
     * apply.
     */
    public final LenderInfoState copy(String lenderName, String phoneNumber, String accountNumber, String amountOwed,
            LenderInfoTodoErrors errors, boolean isSubmitting) {
        Intrinsics.checkParameterIsNotNull(lenderName, "lenderName");
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        Intrinsics.checkParameterIsNotNull(accountNumber, "accountNumber");
        Intrinsics.checkParameterIsNotNull(amountOwed, "amountOwed");
        Intrinsics.checkParameterIsNotNull(errors, "errors");
        return new LenderInfoState(lenderName, phoneNumber, accountNumber, amountOwed, errors, isSubmitting);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LenderInfoState) {
                LenderInfoState other = (LenderInfoState) o;
                // All six fields must match, so two states that differ only in isSubmitting are
                // unequal.
                if (Intrinsics.areEqual(lenderName, other.lenderName)
                        && Intrinsics.areEqual(phoneNumber, other.phoneNumber)
                        && Intrinsics.areEqual(accountNumber, other.accountNumber)
                        && Intrinsics.areEqual(amountOwed, other.amountOwed)
                        && Intrinsics.areEqual(errors, other.errors) && isSubmitting == other.isSubmitting) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String lenderName = this.lenderName;
        // Folds the six fields in declaration order, multiplying by 31 between steps and counting
        // isSubmitting as 1 or 0. Int overflow simply wraps.
        int result = (lenderName != null ? lenderName.hashCode() : 0) * 31;
        String phoneNumber = this.phoneNumber;
        result = (result + (phoneNumber != null ? phoneNumber.hashCode() : 0)) * 31;
        String accountNumber = this.accountNumber;
        result = (result + (accountNumber != null ? accountNumber.hashCode() : 0)) * 31;
        String amountOwed = this.amountOwed;
        result = (result + (amountOwed != null ? amountOwed.hashCode() : 0)) * 31;
        LenderInfoTodoErrors errors = this.errors;
        result = (result + (errors != null ? errors.hashCode() : 0)) * 31;
        return result + (isSubmitting ? 1 : 0);
    }

    @Override
    public String toString() {
        return "LienholderInfoTodoViewState(lenderName=" + lenderName + ", phoneNumber=" + phoneNumber + ", accountNumber="
                + accountNumber + ", amountOwed=" + amountOwed + ", errors=" + errors + ", isSubmitting=" + isSubmitting + ")";
    }

}
