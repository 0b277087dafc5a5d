package com.prilelin.ui.widgets.list.refreshrecycler;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holder for the list states below; the private constructor leaves INSTANCE as the only instance.
 */
public final class RefreshRecyclerStates {
    public static final RefreshRecyclerStates INSTANCE = new RefreshRecyclerStates();

    private RefreshRecyclerStates() {
    }

    /**
     * The state while content is loading.
     *
     * @param text message to be shown during loading state
     */
    public static final class LoadingState {
        private final String text;

        public LoadingState(String text) {
            Intrinsics.checkParameterIsNotNull(text, "text");
            this.text = text;
        }

        /**
         * Mask bit 1 set means the caller left text out, so "" is used in its place; any other
         * mask uses the given text.
         */
        public LoadingState(String text, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? "" : text);
        }

        public final String getText() {
            return this.text;
        }

        /**
         * Passes mask 1, so the text becomes "", which is a valid loading message.
         */
        public LoadingState() {
            this(null, 1, null);
        }

        /**
         * Two loading states are equal when their texts are equal, so a new instance with the same
         * message equals the current one.
         */
        @Override
        public boolean equals(Object object) {
            if (this != object) {
                if (object instanceof LoadingState) {
                    if (Intrinsics.areEqual(this.text,
                            ((LoadingState) object).text)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String text = this.text;
            return text != null ? text.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Loading(text=" + this.text + ")";
        }
    }

    /**
     * A state for when an error has occurred.
     *
     * @param text text of an error message
     */
    public static final class ErrorState {
        private final String text;

        public final String getText() {
            return this.text;
        }

        public ErrorState(String text) {
            Intrinsics.checkParameterIsNotNull(text, "text");
            this.text = text;
        }

        /**
         * Equality depends only on the message text, like LoadingState.
         */
        @Override
        public boolean equals(Object object) {
            if (this != object) {
                if (object instanceof ErrorState) {
                    if (Intrinsics.areEqual(this.text, ((ErrorState) object).text)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String text = this.text;
            return text != null ? text.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Error(text=" + this.text + ")";
        }
    }

    /**
     * An interface for any data that contains or represents a collection of items that a list can
     * show.
     *
     * @param <T> the type of item this container holds
     */
    public interface ItemsContainer<T> {
        List<T> getItems();
    }
}
