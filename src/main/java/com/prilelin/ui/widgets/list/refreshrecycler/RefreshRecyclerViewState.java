/*
 * Holds one immutable snapshot of a refreshable list: a Union3 that carries exactly one of a
 * LoadingState, a content container of type C or an ErrorState, plus a refreshing flag that is
 * independent of that choice. Instances are built through the shared factory in Companion, whose
 * loading, content and error methods each wrap their value in the matching Union3 case. fold and
 * isError inspect which case is present by instanceof checks, and copy, equals and hashCode give
 * the class value semantics, so two snapshots with equal state and the same flag compare equal.
 */
package com.prilelin.ui.widgets.list.refreshrecycler;

import io.andyfox.unions.Union3;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A Data Class that represents the state of a refreshable recycler view: loading, content or
 * error, and whether it is refreshing.
 *
 * @param <C> the type of the data content, an {@link RefreshRecyclerStates.ItemsContainer}
 */
public final class RefreshRecyclerViewState<C extends RefreshRecyclerStates.ItemsContainer<?>> {
    /**
     * Single shared factory; the null argument only selects the public marker constructor, which
     * delegates to the private one.
     */
    public static final RefreshRecyclerViewStateFactory Companion = new RefreshRecyclerViewStateFactory(
            null);
    /**
     * Union3.First means loading, Second means content and Third means error; only one case is
     * ever present.
     */
    private final Union3<RefreshRecyclerStates.LoadingState, C, RefreshRecyclerStates.ErrorState> state;
    /**
     * Kept separate from state, so content can stay on screen while refreshing is true.
     */
    private final boolean refreshing;

    public static final class RefreshRecyclerViewStateFactory {
        /**
         * Wraps a new LoadingState in Union3.first; a null message fails the parameter check
         * before anything is built.
         */
        public final <C extends RefreshRecyclerStates.ItemsContainer<?>> RefreshRecyclerViewState<C> loading(
                String message, boolean refreshing) {
            Intrinsics.checkParameterIsNotNull(message, "message");
            return new RefreshRecyclerViewState(
                    Union3.first(new RefreshRecyclerStates.LoadingState(message)),
                    refreshing);
        }

        /**
         * Bit 1 of mask replaces message with an empty string and bit 2 replaces refreshing with
         * false, so mask 3 yields loading with both defaults while mask 0 passes both arguments
         * through.
         */
        public static RefreshRecyclerViewState loading$default(
                RefreshRecyclerViewStateFactory refreshRecyclerViewStateFactory, String message,
                boolean refreshing, int mask, Object unused) {
            if ((mask & 1) != 0) {
                message = "";
            }
            if ((mask & 2) != 0) {
                refreshing = false;
            }
            return refreshRecyclerViewStateFactory.loading(message, refreshing);
        }

        /**
         * Places the container itself in Union3.second without copying it; null content fails the
         * check.
         */
        public final <C extends RefreshRecyclerStates.ItemsContainer<?>> RefreshRecyclerViewState<C> content(
                C content, boolean refreshing) {
            Intrinsics.checkParameterIsNotNull(content, "content");
            return new RefreshRecyclerViewState(Union3.second(content), refreshing);
        }

        /**
         * Only bit 2 is honoured here, so the container is always taken from the argument and only
         * refreshing can fall back to false.
         */
        public static RefreshRecyclerViewState content$default(
                RefreshRecyclerViewStateFactory refreshRecyclerViewStateFactory,
                RefreshRecyclerStates.ItemsContainer itemsContainer, boolean refreshing, int mask, Object unused) {
            if ((mask & 2) != 0) {
                refreshing = false;
            }
            return refreshRecyclerViewStateFactory.content(itemsContainer, refreshing);
        }

        /**
         * Wraps a new ErrorState in Union3.third; the message must be non-null.
         */
        public final <C extends RefreshRecyclerStates.ItemsContainer<?>> RefreshRecyclerViewState<C> error(
                String message, boolean refreshing) {
            Intrinsics.checkParameterIsNotNull(message, "message");
            return new RefreshRecyclerViewState(
                    Union3.third(new RefreshRecyclerStates.ErrorState(message)),
                    refreshing);
        }

        /**
         * As with content, only refreshing has a default (false); message is always passed through
         * and is checked inside error.
         */
        public static RefreshRecyclerViewState error$default(
                RefreshRecyclerViewStateFactory refreshRecyclerViewStateFactory, String message,
                boolean refreshing, int mask, Object unused) {
            if ((mask & 2) != 0) {
                refreshing = false;
            }
            return refreshRecyclerViewStateFactory.error(message, refreshing);
        }

        private RefreshRecyclerViewStateFactory() {
        }

        /**
         * The marker argument is ignored; it exists only so the factory can be created from
         * outside while the no-argument constructor stays private.
         */
        public RefreshRecyclerViewStateFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final Union3<RefreshRecyclerStates.LoadingState, C, RefreshRecyclerStates.ErrorState> getState() {
        return this.state;
    }

    public final boolean isRefreshing() {
        return this.refreshing;
    }

    /**
     * Folds the state, calling onContent only for the content state; the loading and error
     * states give null.
     *
     * @param onContent function to be called with the content
     * @param <T> the return type of the onContent lambda, also the return type of the entire fold
     */
    public final <T> T fold(Function1<? super C, ? extends T> onContent) {
        Intrinsics.checkParameterIsNotNull(onContent, "onContent");
        // Loading and error leave t at null, so callers get null for both; only the Second case
        // runs onContent and returns its result.
        Union3 state = getState();
        T t = null;
        if (state instanceof Union3.First) {
            RefreshRecyclerStates.LoadingState loadingState = (RefreshRecyclerStates.LoadingState) ((Union3.First) state).getValue();
        } else if (state instanceof Union3.Second) {
            t = (T) ((Function1) onContent).invoke(((Union3.Second) state).getValue());
        } else if (state instanceof Union3.Third) {
            RefreshRecyclerStates.ErrorState errorState = (RefreshRecyclerStates.ErrorState) ((Union3.Third) state).getValue();
        } else {
            // Reached only if state is some Union3 type other than First, Second or Third.
            throw new NoWhenBranchMatchedException();
        }
        return t;
    }

    /**
     * True only in the Union3.Third branch; the loading and content branches return false.
     */
    public final boolean isError() {
        Union3 state = getState();
        // Starts false and flips only in the Third case.
        boolean error = false;
        if (state instanceof Union3.First) {
            RefreshRecyclerStates.LoadingState loadingState = (RefreshRecyclerStates.LoadingState) ((Union3.First) state).getValue();
        } else if (state instanceof Union3.Second) {
            RefreshRecyclerStates.ItemsContainer itemsContainer = (RefreshRecyclerStates.ItemsContainer) ((Union3.Second) state).getValue();
        } else if (state instanceof Union3.Third) {
            RefreshRecyclerStates.ErrorState errorState = (RefreshRecyclerStates.ErrorState) ((Union3.Third) state).getValue();
            error = true;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return error;
    }

    /**
     * Builds a new instance rather than changing this one, since both fields are final.
     */
    public final RefreshRecyclerViewState<C> copy(
            Union3<RefreshRecyclerStates.LoadingState, ? extends C, RefreshRecyclerStates.ErrorState> union3,
            boolean refreshing) {
        Intrinsics.checkParameterIsNotNull(union3, "union3");
        return new RefreshRecyclerViewState<>(union3, refreshing);
    }

    /**
     * Bit 1 of mask keeps this instance's state and bit 2 keeps its refreshing flag; for example
     * mask 1 with refreshing true returns the same state with refreshing set to true.
     */
    public static RefreshRecyclerViewState copy$default(
            RefreshRecyclerViewState refreshRecyclerViewState,
            Union3 union3, boolean refreshing, int mask, Object unused) {
        if ((mask & 1) != 0) {
            union3 = refreshRecyclerViewState.state;
        }
        if ((mask & 2) != 0) {
            refreshing = refreshRecyclerViewState.refreshing;
        }
        return refreshRecyclerViewState.copy(union3, refreshing);
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof RefreshRecyclerViewState) {
                RefreshRecyclerViewState refreshRecyclerViewState = (RefreshRecyclerViewState) object;
                // Intrinsics.areEqual is a null-tolerant equals, so the Union3 values decide
                // equality first and refreshing is compared only when they match.
                if (Intrinsics.areEqual(this.state, refreshRecyclerViewState.state)) {
                    if (!(this.refreshing == refreshRecyclerViewState.refreshing)) {
                        return false;
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Union3 union3 = this.state;
        // Result is stateHash * 31 plus 1 when refreshing, else 0; a state hash of 10 with
        // refreshing true gives 311.
        int hashCode = (union3 != null ? union3.hashCode() : 0) * 31;
        boolean refreshing = this.refreshing;
        if (refreshing) {
            refreshing = true;
        }
        return hashCode + (refreshing ? 1 : 0);
    }

    @Override
    public String toString() {
        return "RefreshRecyclerViewState(union3=" + this.state + ", isRefreshing=" + this.refreshing
                + ")";
    }

    public RefreshRecyclerViewState(
            Union3<RefreshRecyclerStates.LoadingState, ? extends C, RefreshRecyclerStates.ErrorState> union3,
            boolean refreshing) {
        Intrinsics.checkParameterIsNotNull(union3, "union3");
        // Unchecked cast that drops the wildcard so the field can be typed with exactly C.
        this.state = (Union3<RefreshRecyclerStates.LoadingState, C, RefreshRecyclerStates.ErrorState>) (Union3) union3;
        this.refreshing = refreshing;
    }
}
