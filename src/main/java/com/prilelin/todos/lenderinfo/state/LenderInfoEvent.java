/*
 * Defines the lender form's events: four field-update events that each carry the new text, plus
 * the shared Reset and SubmitClicked instances. Subclasses reach the private base constructor
 * through the marker constructor by passing null. The field-update events compare by value, so two
 * events of the same type with equal text are equal and hash alike.
 */
package com.prilelin.todos.lenderinfo.state;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class LenderInfoEvent {

    private LenderInfoEvent() {
    }

    // The marker only tells this constructor apart from the private one.
    public LenderInfoEvent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class LenderNameUpdated extends LenderInfoEvent {

        @NotNull
        private final String name;

        public LenderNameUpdated(@NotNull String name) {
            // Passing null selects the marker constructor; the marker itself is ignored.
            super(null);
            // Fails fast on a null name, so the @NotNull field never holds null.
            Intrinsics.checkParameterIsNotNull(name, "name");
            this.name = name;
        }

        @NotNull
        public final String getName() {
            return this.name;
        }

        @Override
        public boolean equals(Object o) {
            // True for the same object, or for another LenderNameUpdated with an equal name. A
            // different subclass carrying the same text, such as LenderPhoneUpdated("x") against
            // LenderNameUpdated("x"), is never equal.
            if (this != o) {
                if (o instanceof LenderInfoEvent.LenderNameUpdated) {
                    LenderInfoEvent.LenderNameUpdated other = (LenderInfoEvent.LenderNameUpdated) o;
                    if (Intrinsics.areEqual(name, other.name)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String name = this.name;
            // Agrees with equals: events with equal names give equal hashes.
            return name != null ? name.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "LenderNameUpdated(name=" + name + ")";
        }
    }

    /**
     * Carries the phone text unchanged; no validation or formatting happens here.
     */
    public static final class LenderPhoneUpdated extends LenderInfoEvent {

        @NotNull
        private final String phone;

        public LenderPhoneUpdated(@NotNull String phone) {
            super(null);
            Intrinsics.checkParameterIsNotNull(phone, "phone");
            this.phone = phone;
        }

        @NotNull
        public final String getPhone() {
            return this.phone;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof LenderInfoEvent.LenderPhoneUpdated) {
                    LenderInfoEvent.LenderPhoneUpdated other = (LenderInfoEvent.LenderPhoneUpdated) o;
                    if (Intrinsics.areEqual(phone, other.phone)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String phone = this.phone;
            return phone != null ? phone.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "LenderPhoneUpdated(phone=" + phone + ")";
        }
    }

    /**
     * Same value rules as LenderNameUpdated, applied to the account number text.
     */
    public static final class AccountNumberUpdated extends LenderInfoEvent {

        @NotNull
        private final String number;

        public AccountNumberUpdated(@NotNull String number) {
            super(null);
            Intrinsics.checkParameterIsNotNull(number, "number");
            this.number = number;
        }

        @NotNull
        public final String getNumber() {
            return this.number;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof LenderInfoEvent.AccountNumberUpdated) {
                    LenderInfoEvent.AccountNumberUpdated other = (LenderInfoEvent.AccountNumberUpdated) o;
                    if (Intrinsics.areEqual(number, other.number)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String number = this.number;
            return number != null ? number.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "AccountNumberUpdated(number=" + number + ")";
        }
    }

    /**
     * Holds the amount as text, unlike LenderInfoSubmitAction.Submit, which stores it as a double.
     */
    public static final class AmountOwedUpdated extends LenderInfoEvent {

        @NotNull
        private final String amount;

        public AmountOwedUpdated(@NotNull String amount) {
            super(null);
            Intrinsics.checkParameterIsNotNull(amount, "amount");
            this.amount = amount;
        }

        @NotNull
        public final String getAmount() {
            return this.amount;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof LenderInfoEvent.AmountOwedUpdated) {
                    LenderInfoEvent.AmountOwedUpdated other = (LenderInfoEvent.AmountOwedUpdated) o;
                    if (Intrinsics.areEqual(amount, other.amount)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String amount = this.amount;
            return amount != null ? amount.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "AmountOwedUpdated(amount=" + amount + ")";
        }
    }

    /**
     * Has no fields and keeps Object's identity-based equals and hashCode, so code must compare
     * against INSTANCE.
     */
    public static final class Reset extends LenderInfoEvent {

        public static final Reset INSTANCE;

        private Reset() {
            super(null);
        }

        static {
            // With the constructor private, this static initializer creates the only instance when
            // the class is first initialized.
            Reset instance = new Reset();
            INSTANCE = instance;
        }
    }

    /**
     * The submit button was clicked; one shared instance, matched by identity like Reset.
     */
    public static final class SubmitClicked extends LenderInfoEvent {
        /**
         * Created eagerly; the private constructor prevents any other instance.
         */
        public static final SubmitClicked INSTANCE = new SubmitClicked();

        private SubmitClicked() {
            super(null);
        }
    }
}
