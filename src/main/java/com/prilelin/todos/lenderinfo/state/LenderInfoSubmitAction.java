/*
 * Describes a submit action. Submit carries the lender name, phone and account number as text, and
 * the amount owed as a double rather than text. Like the lender events, Submit compares by value,
 * checking the amount with Double.compare so that equals stays consistent with the bit-based
 * hashCode.
 */
package com.prilelin.todos.lenderinfo.state;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class LenderInfoSubmitAction {

    private LenderInfoSubmitAction() {
    }

    // The marker only tells this constructor apart from the private one.
    public LenderInfoSubmitAction(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Submit extends LenderInfoSubmitAction {
        @NotNull
        private final String lenderName;

        @NotNull
        private final String lenderPhone;

        @NotNull
        private final String accountNumber;

        /**
         * Primitive, so unlike the three strings it needs no null check and can never be absent.
         */
        private final double amountOwed;

        /**
         * Only the three strings are null-checked; amountOwed is primitive.
         */
        public Submit(@NotNull String lenderName, @NotNull String lenderPhone, @NotNull String accountNumber, double amountOwed) {
            super(null);
            Intrinsics.checkParameterIsNotNull(lenderName, "lenderName");
            Intrinsics.checkParameterIsNotNull(lenderPhone, "lenderPhone");
            Intrinsics.checkParameterIsNotNull(accountNumber, "accountNumber");
            this.lenderName = lenderName;
            this.lenderPhone = lenderPhone;
            this.accountNumber = accountNumber;
            this.amountOwed = amountOwed;
        }

        @NotNull
        public final String getLenderName() {
            return this.lenderName;
        }

        @NotNull
        public final String getLenderPhone() {
            return this.lenderPhone;
        }

        @NotNull
        public final String getAccountNumber() {
            return this.accountNumber;
        }

        public final double getAmountOwed() {
            return this.amountOwed;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof LenderInfoSubmitAction.Submit) {
                    LenderInfoSubmitAction.Submit other = (LenderInfoSubmitAction.Submit) o;
                    if (Intrinsics.areEqual(lenderName, other.lenderName)
                            && Intrinsics.areEqual(lenderPhone, other.lenderPhone)
                            && Intrinsics.areEqual(accountNumber, other.accountNumber)
                            && Double.compare(amountOwed, other.amountOwed) == 0) {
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
            int result = (lenderName != null ? lenderName.hashCode() : 0) * 31;
            String lenderPhone = this.lenderPhone;
            result = (result + (lenderPhone != null ? lenderPhone.hashCode() : 0)) * 31;
            String accountNumber = this.accountNumber;
            result = (result + (accountNumber != null ? accountNumber.hashCode() : 0)) * 31;
            // Folds the amount's 64 bits into an int by XORing the high half into the low half.
            // For example, 1.0 has bits 0x3FF0000000000000, so it adds 0x3FF00000 (1072693248) to
            // the result.
            long amountBits = Double.doubleToLongBits(amountOwed);
            return result + (int) (amountBits ^ amountBits >>> 32);
        }

        @Override
        public String toString() {
            return "Submit(lenderName=" + lenderName + ", lenderPhone=" + lenderPhone + ", accountNumber=" + accountNumber
                    + ", amountOwed=" + amountOwed + ")";
        }
    }
}
