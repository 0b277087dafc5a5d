package com.prilelin.todos.esign;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EsignTodoViewState {
    private final boolean isShowingDialog;
    
    public final boolean isShowingDialog() {
        return this.isShowingDialog;
    }
    
    private final boolean isSubmitting;
    
    public final boolean isSubmitting() {
        return this.isSubmitting;
    }
    
    private final boolean isSubmitButtonEnabled;
    
    public final boolean isSubmitButtonEnabled() {
        return this.isSubmitButtonEnabled;
    }
    
    public EsignTodoViewState(final boolean isShowingDialog, final boolean isSubmitting,
                              final boolean isSubmitButtonEnabled) {
        super();
        this.isShowingDialog = isShowingDialog;
        this.isSubmitting = isSubmitting;
        this.isSubmitButtonEnabled = isSubmitButtonEnabled;
    }
    
    @Override
    public String toString() {
        return "EsignTodoViewState(isShowingDialog=" + this.isShowingDialog + ", isSubmitting=" + this.isSubmitting + ", isSubmitButtonEnabled=" + this.isSubmitButtonEnabled + ")";
    }
    
    @Override
    public int hashCode() {
        // Each flag counts as 1 or 0 and they combine as (dialog * 31 + submitting) * 31 +
        // enabled; with all three true that is (31 + 1) * 31 + 1 = 993, and with all false it is
        // 0.
        int flagHash;
        final int dialogFlag = flagHash = (this.isShowingDialog ? 1 : 0);
        if (dialogFlag != 0) {
            flagHash = 1;
        }
        final int dialogHash = flagHash * 31;
        final int submittingFlag = flagHash = (this.isSubmitting ? 1 : 0);
        if (submittingFlag != 0) {
            flagHash = 1;
        }
        final int partialHash = (flagHash + dialogHash) * 31;
        final int enabledFlag = flagHash = (this.isSubmitButtonEnabled ? 1 : 0);
        if (enabledFlag != 0) {
            flagHash = 1;
        }
        return partialHash + flagHash;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof EsignTodoViewState) {
                final EsignTodoViewState esignTodoViewState = (EsignTodoViewState)o;
                // Two states are equal only when every flag matches; any other class is unequal.
                if (this.isShowingDialog != esignTodoViewState.isShowingDialog || this.isSubmitting != esignTodoViewState.isSubmitting || this.isSubmitButtonEnabled != esignTodoViewState.isSubmitButtonEnabled) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
    }

    // Uses false for every argument whose bit is set in mask.
    public EsignTodoViewState(final boolean isShowingDialog, final boolean isSubmitting,
                              final boolean isSubmitButtonEnabled, final int mask,
                              final DefaultConstructorMarker marker) {
        // Each bit of mask maps to one argument: 1 to isShowingDialog, 2 to isSubmitting, 4 to
        // isSubmitButtonEnabled. With mask 2 and (true, true, true) the result is (true, false,
        // true).
        this((mask & 1) != 0 ? false : isShowingDialog, (mask & 2) != 0 ? false : isSubmitting,
             (mask & 4) != 0 ? false : isSubmitButtonEnabled);
    }
    
    public EsignTodoViewState() {
        // Mask 7 sets all three bits, so the default state has every flag false whatever the
        // arguments are.
        this(false, false, false, 7, null);
    }
}
