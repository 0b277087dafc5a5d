/*
 * Defines a callback for formatted-text changes and the immutable event it receives. The event
 * holds the shown text, a byUser flag and a second text field, which the watchers in this package
 * fill with a stripped form, and it has value-based equals, hashCode and toString.
 */
package com.prilelin.ui.widgets.input.datefield;

import kotlin.jvm.internal.Intrinsics;

public interface FormattedTextListener {
    void onFormattedTextChanged(FormattedTextChangedEvent formattedTextChangedEvent);

    final class FormattedTextChangedEvent {
        private final String formatted;
        private final boolean byUser;
        private final String text;

        public FormattedTextChangedEvent(String formatted, boolean byUser, String text) {
            this.formatted = formatted;
            this.byUser = byUser;
            this.text = text;
        }

        public final String getFormatted() {
            return this.formatted;
        }

        public final boolean getByUser() {
            return this.byUser;
        }

        public final String getText() {
            return this.text;
        }

        public boolean equals(Object o) {
            // Intrinsics.areEqual compares the strings null-safely, so two events with null fields
            // in the same places are equal.
            return this == o ? true : (o instanceof FormattedTextChangedEvent ? (Intrinsics.areEqual(this.formatted, ((FormattedTextChangedEvent)o).formatted ) && this.byUser == ((FormattedTextChangedEvent)o).byUser && Intrinsics.areEqual(this.text, ((FormattedTextChangedEvent)o).text)) : false);
        }

        public int hashCode() {
            String field = this.formatted;
            // Combines the fields as ((formatted hash * 31) + byUser) * 31 + text hash, with 0 for
            // a null string; for example, null, true, null gives (0 + 1) * 31 = 31.
            int result = (field != null ? field.hashCode() : 0) * 31;
            int byUserValue = this.byUser ? 1 : 0;
            int byUserHash;
            // Both branches yield 1 for true and 0 for false.
            if (byUserValue != 0) {
                byUserHash = 1;
            } else {
                byUserHash = byUserValue;
            }

            field = this.text;
            return (result + byUserHash) * 31 + (field != null ? field.hashCode() : 0);
        }

        public String toString() {
            return "FormattedTextChangedEvent(formatted=" + this.formatted + ", byUser=" + this.byUser + ", text=" + this.text + ")";
        }
    }
}
