/*
 * Models the actions on the payoff-signing screen: adding a signature, submitting with the entered
 * SSN text, and asking for more information. The private base constructor limits the set of
 * intents to these three nested classes.
 */
package com.prilelin.todos.signpayoff.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class SignPayoffTodoIntent {

    private SignPayoffTodoIntent() {

    }

    public static final class AddSignatureClicked extends SignPayoffTodoIntent {

        /**
         * AddSignatureClicked and MoreInfoClicked carry no data, so each one is a single shared
         * instance.
         */
        public static final AddSignatureClicked INSTANCE = new AddSignatureClicked();

        private AddSignatureClicked() {
            super();
        }

    }

    public static final class SubmitClicked extends SignPayoffTodoIntent {

        @NotNull
        private final String ssn;

        /**
         * Takes the SSN text as typed. A null value throws here, while empty or incomplete text is
         * passed on unchanged.
         */
        public SubmitClicked(@NotNull String ssn) {
            super();
            Intrinsics.checkParameterIsNotNull(ssn, "ssn");
            this.ssn = ssn;
        }

        @NotNull
        public final String getSsn() {
            return this.ssn;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof SubmitClicked) {
                    SubmitClicked other = (SubmitClicked)o;
                    // Equality rests on the SSN text alone, so two submits of the same text
                    // compare equal.
                    if (Intrinsics.areEqual(this.ssn, other.ssn)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String ssn = this.ssn;
            return ssn != null ? ssn.hashCode() : 0;
        }

        @NotNull
        @Override
        public String toString() {
            return "SubmitClicked(ssn=" + this.ssn + ")";
        }
    }

    public static final class MoreInfoClicked extends SignPayoffTodoIntent {

        public static final MoreInfoClicked INSTANCE = new MoreInfoClicked();

        private MoreInfoClicked() {
            super();
        }

    }
}
