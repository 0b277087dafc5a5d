/*
 * Holds what the payoff-signing screen renders: the path of the captured signature image, whether
 * a submit is in progress, and the SSN error text. The no-argument constructor gives the starting
 * state. Equality and hashing cover all three fields.
 */
package com.prilelin.todos.signpayoff.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SignPayoffTodoViewState {

    /**
     * Null means there is no signature yet; the fragment then shows the add-signature button
     * instead of the image.
     */
    @Nullable
    private final String imagePath;
    private final boolean isSubmitting;
    /**
     * Never null. The starting state uses an empty string, which the fragment passes as is to the
     * SSN input's setError.
     */
    @NotNull
    private final String ssnError;

    public SignPayoffTodoViewState(@Nullable String imagePath,
                                   boolean isSubmitting,
                                   @NotNull String ssnError) {
        super();
        Intrinsics.checkParameterIsNotNull(ssnError, "ssnError");
        this.imagePath = imagePath;
        this.isSubmitting = isSubmitting;
        this.ssnError = ssnError;
    }

    @Nullable
    public final String getImagePath() {
        return this.imagePath;
    }

    public final boolean isSubmitting() {
        return this.isSubmitting;
    }

    @NotNull
    public final String getSsnError() {
        return this.ssnError;
    }

    /**
     * Starting state: no image, not submitting, and an empty SSN error.
     */
    public SignPayoffTodoViewState() {
        this(null, false, "");
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SignPayoffTodoViewState) {
                SignPayoffTodoViewState other = (SignPayoffTodoViewState)o;
                if (Intrinsics.areEqual(this.imagePath, other.imagePath) && this.isSubmitting == other.isSubmitting && Intrinsics.areEqual(this.ssnError, other.ssnError)) {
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
        String value = this.imagePath;
        // Uses the same 31-based combining as the phone view state. For example, no image,
        // isSubmitting true and ssnError "A" (hash 65) give (0*31+1)*31+65 = 96.
        int result = (value != null ? value.hashCode() : 0) * 31;
        boolean submitting = this.isSubmitting;
        int submittingHash;
        if (submitting) {
            submittingHash = 1;
        } else {
            submittingHash = 0;
        }

        value = this.ssnError;
        return (submittingHash + result) * 31 + (value != null ? value.hashCode() : 0);
    }

    @NotNull
    @Override
    public String toString() {
        return "SignPayoffTodoViewState(imagePath=" + this.imagePath + ", isSubmitting=" + this.isSubmitting + ", ssnError=" + this.ssnError + ")";
    }
}
