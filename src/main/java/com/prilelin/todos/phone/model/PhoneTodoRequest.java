/*
 * Holds the phone number to submit as an immutable value whose equality, hashing and text form all
 * rest on that single string.
 */
package com.prilelin.todos.phone.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PhoneTodoRequest {
    @NotNull
    private final String phoneNumber;

    @NotNull
    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PhoneTodoRequest) {
                PhoneTodoRequest other = (PhoneTodoRequest)o;
                if (Intrinsics.areEqual(this.phoneNumber, other.phoneNumber)) {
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
        String phoneNumber = this.phoneNumber;
        return phoneNumber != null ? phoneNumber.hashCode() : 0;
    }

    @NotNull
    @Override
    public String toString() {
        // The text form includes the full number, for example PhoneTodoRequest(phoneNumber=123)
        // for the input 123.
        return "PhoneTodoRequest(phoneNumber=" + this.phoneNumber + ")";
    }

    public PhoneTodoRequest(@NotNull String phoneNumber) {
        // A null number is rejected here, so getPhoneNumber never returns null; an empty string is
        // still accepted as is.
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;
    }
}
