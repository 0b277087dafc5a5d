/*
 * Immutable value holding one group title; its equality, hash code and text form all come from
 * that title alone.
 */
package com.prilelin.ui.widgets.grouptitle;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CellGroupTitle {

    @NotNull
    private final CharSequence title;

    public CellGroupTitle(@NotNull final CharSequence title) {
        Intrinsics.checkParameterIsNotNull(title, "title");

        this.title = title;
    }

    @NotNull
    public final CharSequence getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (this != other) {
            if (other instanceof CellGroupTitle) {
                CellGroupTitle otherTitle = (CellGroupTitle) other;
                // areEqual is a null-safe equals call, so the result follows the title's own
                // equals. A String title never matches a non-String CharSequence with the same
                // characters, since String.equals accepts only Strings.
                if (Intrinsics.areEqual(this.title, otherTitle.title)) {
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
        return this.title != null ? this.title.hashCode() : 0;
    }

    @Override
    public java.lang.String toString() {
        return "CellGroupTitle(title=" + this.title + ")";
    }
}
