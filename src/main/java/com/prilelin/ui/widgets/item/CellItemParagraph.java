/*
 * Immutable value holding a paragraph's text; it is compared, hashed and printed by that text
 * alone.
 */
package com.prilelin.ui.widgets.item;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CellItemParagraph {
    @NotNull
    private final String text;

    public CellItemParagraph(@NotNull final String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");

        this.text = text;
    }

    @NotNull
    public final String getText() {
        return this.text;
    }

    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (this != other) {
            if (other instanceof CellItemParagraph) {
                CellItemParagraph otherParagraph = (CellItemParagraph) other;
                // Null-safe String comparison, so two paragraphs with equal text are equal even
                // when they are different objects. This matches hashCode below, which returns the
                // text's hash.
                if (Intrinsics.areEqual(this.text, otherParagraph.text)) {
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
        String currentText = this.text;
        // Equal texts give equal hashes; for example, the text "a" hashes to 97.
        return currentText != null ? currentText.hashCode() : 0;
    }

    @Override
    @NotNull
    public java.lang.String toString() {
        return "CellItemParagraph(text=" + this.text + ")";
    }
}
