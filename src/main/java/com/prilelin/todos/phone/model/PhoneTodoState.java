/*
 * Represents the outcome states of the phone to-do flow: an idle state with no data, and an error
 * state carrying a message. As with the intents, the private constructor limits the subtypes to
 * the two nested classes.
 */
package com.prilelin.todos.phone.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class PhoneTodoState {

    private PhoneTodoState() {
    }

    public static final class PhoneTodoError extends PhoneTodoState {
        @NotNull
        private final String message;

        @NotNull
        public final String getMessage() {
            return this.message;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof PhoneTodoError) {
                    PhoneTodoError other = (PhoneTodoError) o;
                    if (Intrinsics.areEqual(this.message, other.message)) {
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
            String message = this.message;
            return message != null ? message.hashCode() : 0;
        }

        @NotNull
        @Override
        public String toString() {
            // The text form is labelled Error rather than with the class name, for example
            // Error(message=Timeout) for the message Timeout.
            return "Error(message=" + this.message + ")";
        }

        public PhoneTodoError(@NotNull String message) {
            super();
            Intrinsics.checkParameterIsNotNull(message, "message");
            this.message = message;
        }
    }

    public static final class Idle extends PhoneTodoState {
        /**
         * Idle has no fields, so a single shared instance represents it everywhere.
         */
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super();
        }
    }
}
