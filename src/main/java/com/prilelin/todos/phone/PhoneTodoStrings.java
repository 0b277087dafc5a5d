/*
 * Declares the two user-facing texts that the phone to-do screen needs: the intro content and the
 * error message.
 */
package com.prilelin.todos.phone;

public interface PhoneTodoStrings {
    public String getIntroContent();

    public String getErrorMessage();
}
