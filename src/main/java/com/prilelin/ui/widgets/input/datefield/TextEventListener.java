/*
 * Defines a callback for text changes and the immutable event it receives: a byUser flag and the
 * text, with value-based equals, hashCode and toString.
 */
package com.prilelin.ui.widgets.input.datefield;

import kotlin.jvm.internal.Intrinsics;

public interface TextEventListener {
    void textEventReceived(TextChangedEvent textChangedEvent);

    final class TextChangedEvent {
        private final boolean byUser;
        private final String text;

        public TextChangedEvent(boolean byUser, String text) {
            this.byUser = byUser;
            this.text = text;
        }

        public final boolean getByUser() {
            return this.byUser;
        }

        public final String getText() {
            return this.text;
        }

        public boolean equals(Object o) {
            // Two events are equal when byUser matches and the texts are equal or both null.
            return this == o ? true : (o instanceof TextChangedEvent ? this.byUser == ((TextChangedEvent)o).byUser && Intrinsics.areEqual(this.text, ((TextChangedEvent)o).text) : false);
        }

        public int hashCode() {
            int byUserValue = this.byUser ? 1 : 0;
            int byUserHash;
            if (byUserValue != 0) {
                byUserHash = 1;
            } else {
                byUserHash = byUserValue;
            }

            // The hash is byUser (1 or 0) times 31 plus the text's hash, with 0 for null: true
            // with null text gives 31, and false with null text gives 0.
            int result = byUserHash * 31;
            String field = this.text;
            return result + (field != null ? field.hashCode() : 0);
        }

        public String toString() {
            return "TextChangedEvent(byUser=" + this.byUser + ", text=" + this.text + ")";
        }
    }
}
