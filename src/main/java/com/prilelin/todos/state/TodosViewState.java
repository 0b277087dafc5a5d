package com.prilelin.todos.state;

import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerStates;
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState;

import kotlin.jvm.internal.Intrinsics;

public final class TodosViewState {
    private final RefreshRecyclerViewState<TodosContent> recyclerState;
    /**
     * ViewStateFactory has a private constructor, which leaves this shared instance as the way to
     * build states.
     */
    public static final TodosViewState.ViewStateFactory FACTORY = new TodosViewState.ViewStateFactory();

    public final RefreshRecyclerViewState<TodosContent> getRecyclerState() {
        return this.recyclerState;
    }

    public TodosViewState(RefreshRecyclerViewState<TodosContent> recyclerState) {
        Intrinsics.checkParameterIsNotNull(recyclerState, "recyclerState");
        this.recyclerState = recyclerState;
    }

    @Override
    public String toString() {
        RefreshRecyclerViewState state = this.recyclerState;
        return "TodosViewState(recyclerState=" + state + ")";
    }

    @Override
    public int hashCode() {
        RefreshRecyclerViewState state = this.recyclerState;
        return state != null?state.hashCode():0;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if(this != other) {
            TodosViewState that;
            if(other instanceof TodosViewState) {
                that = (TodosViewState)other;
            } else {
                that = null;
            }

            // Equality rests only on the wrapped recycler state, compared with the null-safe
            // Intrinsics.areEqual.
            if(that == null || !Intrinsics.areEqual(this.recyclerState, that.recyclerState)) {
                result = false;
                return result;
            }
        }

        result = true;
        return result;
    }

    public final TodosViewState withLoading(boolean isLoading) {
        RefreshRecyclerViewState state = this.recyclerState;
        // Mask 1 keeps the current content and only replaces the loading flag.
        return this.withRecyclerState(RefreshRecyclerViewState.copy$default(state, null, isLoading, 1, null));
    }

    public final TodosViewState withRecyclerState(RefreshRecyclerViewState<TodosContent> recyclerState) {
        Intrinsics.checkParameterIsNotNull(recyclerState, "recyclerState");
        // Ignores the current state entirely: the result holds only the argument, so this replaces
        // the state rather than merging into it.
        return new TodosViewState(recyclerState);
    }

    public static final class ViewStateFactory {
        private ViewStateFactory() {
        }

        public final TodosViewState loadingWithContent(TodosContent content, boolean refreshing) {
            Intrinsics.checkParameterIsNotNull(content, "content");
            RefreshRecyclerViewState.RefreshRecyclerViewStateFactory companion = RefreshRecyclerViewState.Companion;
            return new TodosViewState(companion.content(content, refreshing));
        }

        // Bit 2 of the mask selects the default for the flag.
        public static TodosViewState loadingWithContent$default(TodosViewState.ViewStateFactory factory, TodosContent content, boolean refreshing, int mask, Object marker) {
            // Only bit 2 is checked: a mask of 2 forces refreshing to false whatever was passed, a
            // mask of 0 keeps the argument, and marker is never read.
            if((mask & 2) != 0) {
                refreshing = false;
            }

            return factory.loadingWithContent(content, refreshing);
        }

        public final TodosViewState loadingWithMessage(String message, boolean refreshing) {
            Intrinsics.checkParameterIsNotNull(message, "message");
            RefreshRecyclerViewState.RefreshRecyclerViewStateFactory companion = RefreshRecyclerViewState.Companion;
            return new TodosViewState(companion.loading(message, refreshing));
        }

        // Bits 1 and 2 of the mask select the defaults for message and flag.
        public static TodosViewState loadingWithMessage$default(TodosViewState.ViewStateFactory factory, String message, boolean refreshing, int mask, Object marker) {
            // With mask 3 both defaults apply and the passed message and flag are both replaced;
            // with mask 2 only refreshing becomes false.
            if((mask & 1) != 0) {
                message = "";
            }

            if((mask & 2) != 0) {
                refreshing = false;
            }

            return factory.loadingWithMessage(message, refreshing);
        }

        public final TodosViewState failedWithMessage(String message, boolean refreshing) {
            Intrinsics.checkParameterIsNotNull(message, "message");
            RefreshRecyclerViewState.RefreshRecyclerViewStateFactory companion = RefreshRecyclerViewState.Companion;
            // Unlike loadingWithMessage, the message has no default here, so the default-filling
            // variant below only ever replaces the flag.
            return new TodosViewState(companion.error(message, refreshing));
        }

        // Bit 2 of the mask selects the default for the flag.
        public static TodosViewState failedWithMessage$default(TodosViewState.ViewStateFactory factory, String message, boolean refreshing, int mask, Object marker) {
            if((mask & 2) != 0) {
                refreshing = false;
            }

            return factory.failedWithMessage(message, refreshing);
        }
    }
}
