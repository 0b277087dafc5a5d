/*
 * Holds everything the phone to-do screen renders: the informational text, the text typed so far,
 * whether a submit is in progress, and an optional error message. Instances are immutable, so a
 * change is made by building a new state through copy. copy$default lets a caller override only
 * some fields and keep the rest by marking them in a bit mask. Equality and hashing cover all four
 * fields, so two states with the same values compare equal.
 */
package com.prilelin.todos.phone.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PhoneTodoViewState {
    public final String getInfoText() {
        return this.infoText;
    }

    public final String getEnteredText() {
        return this.enteredText;
    }

    @NotNull
    private final String infoText;
    @NotNull
    private final String enteredText;
    /**
     * True while a submit is in progress; the defaulting constructor sets it to false when bit 4
     * of its mask is set.
     */
    private final boolean isSubmitting;

    public final boolean isSubmitting() {
        return this.isSubmitting;
    }

    @Nullable
    private final String errorMessage;

    @Nullable
    public final String getErrorMessage() {
        return this.errorMessage;
    }

   // Keeps the current value for every field whose bit is set in the mask.
   public static PhoneTodoViewState copy$default(
            PhoneTodoViewState state, String infoText, String enteredText, boolean isSubmitting, String errorMessage, int mask, Object marker
    ) {
        // The bits are 1 for infoText, 2 for enteredText, 4 for isSubmitting and 8 for
        // errorMessage. For example, mask 5 keeps the old infoText and isSubmitting and takes the
        // passed enteredText and errorMessage.
        if ((mask & 1) != 0) {
            infoText = state.infoText;
        }

        if ((mask & 2) != 0) {
            enteredText = state.enteredText;
        }

        if ((mask & 4) != 0) {
            isSubmitting = state.isSubmitting;
        }

        if ((mask & 8) != 0) {
            errorMessage = state.errorMessage;
        }

        // The merged values go through copy, so its null checks still apply to the two text
        // fields.
        return state.copy(infoText, enteredText, isSubmitting, errorMessage);
    }

    @NotNull
    public final PhoneTodoViewState copy(@NotNull String infoText,
                                         @NotNull String enteredText,
                                         boolean isSubmitting,
                                         @Nullable String errorMessage) {
        Intrinsics.checkParameterIsNotNull(infoText, "infoText");
        Intrinsics.checkParameterIsNotNull(enteredText, "enteredText");
        return new PhoneTodoViewState(infoText, enteredText, isSubmitting, errorMessage);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PhoneTodoViewState) {
                PhoneTodoViewState other = (PhoneTodoViewState)o;
                if (Intrinsics.areEqual(this.infoText, other.infoText) && Intrinsics.areEqual(this.enteredText, other.enteredText) && this.isSubmitting == other.isSubmitting && Intrinsics.areEqual(this.errorMessage, other.errorMessage)) {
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
        String value = this.infoText;
        // The fields are combined in order with factor 31. For example, infoText "a" (hash 97),
        // enteredText "b" (hash 98), isSubmitting true and errorMessage null give
        // ((97*31+98)*31+1)*31+0 = 2983936.
        int infoHash = (value != null ? value.hashCode() : 0) * 31;
        value = this.enteredText;
        int enteredHash = (infoHash + (value != null ? value.hashCode() : 0)) * 31;
        boolean submitting = this.isSubmitting;
        int submittingHash;
        if (submitting) {
            submittingHash = 1;
        } else {
            submittingHash = 0;
        }

        int result = (enteredHash + submittingHash) * 31;
        value = this.errorMessage;
        int errorHash;
        if (value != null) {
            errorHash = value.hashCode();
        } else {
            errorHash = 0;
        }

        return result + errorHash;
    }

    @NotNull
    @Override
    public String toString() {
        return "PhoneTodoViewState(infoText=" + this.infoText + ", enteredText=" + this.enteredText + ", isSubmitting=" + this.isSubmitting + ", errorMessage=" + this.errorMessage + ")";
    }

    public PhoneTodoViewState(@NotNull String infoText, @NotNull String enteredText, boolean isSubmitting, @Nullable String errorMessage) {
        super();
        Intrinsics.checkParameterIsNotNull(infoText, "infoText");
        Intrinsics.checkParameterIsNotNull(enteredText, "enteredText");
        this.infoText = infoText;
        this.enteredText = enteredText;
        this.isSubmitting = isSubmitting;
        this.errorMessage = errorMessage;
    }

    // Uses the default value for every parameter whose bit is set in the mask.
    public PhoneTodoViewState(String infoText, String enteredText, boolean isSubmitting, String errorMessage, int mask, DefaultConstructorMarker marker) {
        // Only bits 4 and 8 have defaults, false and null. infoText and enteredText always come
        // from the arguments and must be non-null to pass the delegated constructor's checks.
        this(infoText, enteredText, (mask & 4) != 0 ? false : isSubmitting, (mask & 8) != 0 ? null : errorMessage);
    }
}
