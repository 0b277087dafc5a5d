/*
 * Models the user actions the phone to-do screen can emit: a submit click with no payload, and a
 * change of the input text. The private base constructor closes the hierarchy to the two nested
 * subclasses, so code that switches on the intent type has only these two cases to handle.
 */
package com.prilelin.todos.phone.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class PhoneTodoIntent {
    private PhoneTodoIntent() {
    }

    public static final class PhoneSubmitClicked extends PhoneTodoIntent {
        /**
         * Carries no data, so one shared instance serves every submit click.
         */
        public static final PhoneSubmitClicked INSTANCE = new PhoneSubmitClicked();

        private PhoneSubmitClicked() {
            super();
        }
    }

    public static final class InputChanged extends PhoneTodoIntent {
        @NotNull
        private final String input;

        @NotNull
        public final String getInput() {
            return this.input;
        }

        /**
         * Two InputChanged values are equal when their input strings are equal, so repeating the
         * same text gives an intent equal to the previous one.
         */
        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof PhoneTodoIntent.InputChanged) {
                    PhoneTodoIntent.InputChanged other = (PhoneTodoIntent.InputChanged) o;
                    if (Intrinsics.areEqual(this.input, other.input)) {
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
            String input = this.input;
            return input != null ? input.hashCode() : 0;
        }

        @NotNull
        @Override
        public String toString() {
            return "InputChanged(input=" + this.input + ")";
        }

        public InputChanged(@NotNull String input) {
            super();
            Intrinsics.checkParameterIsNotNull(input, "input");
            this.input = input;
        }
    }


}
