package com.prilelin.todos.info.presentation;

import com.prilelin.api.models.TodoStub;
import com.prilelin.mvi.MviFeature;
import com.prilelin.mvi.base.Transition;
import com.prilelin.todos.info.model.TodoItem;
import com.prilelin.todos.info.model.TodoType;
import com.prilelin.todos.info.model.TodosInformationContent;
import com.prilelin.todos.info.model.TodosInformationInput;
import com.prilelin.todos.info.model.TodosInformationOutcome;
import com.prilelin.todos.info.model.TodosInformationRequest;
import com.prilelin.todos.labels.TodoMappingsKt;
import com.prilelin.todos.labels.TodoStringProvider;
import com.prilelin.ui.widgets.grouptitle.CellGroupTitle;
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerStates;
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState;
import com.prilelin.ui.widgets.list.todos.CardType;
import com.prilelin.ui.widgets.list.todos.TaskCardData;

import io.andyfox.unions.Union2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TodoInfoReducer implements MviFeature<TodosInformationInput, RefreshRecyclerViewState<TodosInformationContent>, List<? extends Union2<TodoStub, ? extends TodoItem>>, TodosInformationOutcome, TodosInformationRequest> {
    /**
     * Supplies the card labels, the header labels and the screen title, and is shared by every
     * computeState call.
     */
    private final TodoStringProvider stringProvider;
    private final TodoType type;

    @Override
    public RefreshRecyclerViewState<TodosInformationContent> onData(RefreshRecyclerViewState<TodosInformationContent> refreshRecyclerViewState, List<? extends Union2<TodoStub, ? extends TodoItem>> list) {
        return computeState(refreshRecyclerViewState, list);
    }

    @Override
    public Transition<RefreshRecyclerViewState<TodosInformationContent>, TodosInformationRequest, TodosInformationOutcome> onIntent(RefreshRecyclerViewState<TodosInformationContent> refreshRecyclerViewState, TodosInformationInput todosInformationInput) {
        return processIntent(refreshRecyclerViewState, todosInformationInput);
    }

    /**
     * Both collaborators are required, so a null argument fails at construction rather than on
     * first use.
     */
    @Inject
    public TodoInfoReducer(TodoStringProvider todoStringProvider, TodoType todoType) {
        Intrinsics.checkParameterIsNotNull(todoStringProvider, "stringProvider");
        Intrinsics.checkParameterIsNotNull(todoType, "type");
        this.stringProvider = todoStringProvider;
        this.type = todoType;
    }

    public RefreshRecyclerViewState<TodosInformationContent> computeState(RefreshRecyclerViewState<TodosInformationContent> refreshRecyclerViewState, List<? extends Union2<TodoStub, ? extends TodoItem>> list) {
        Intrinsics.checkParameterIsNotNull(refreshRecyclerViewState, "state");
        Intrinsics.checkParameterIsNotNull(list, "data");
        // The list is presized to the input size. An empty input yields no cards, so the state
        // then holds just the two headers.
        ArrayList cards = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Union2 item : list) {
            // Each mapped item is later cast to TaskCardData, so toListItem must return one for
            // every union case or the filters throw ClassCastException.
            cards.add(TodoMappingsKt.toListItem(item, this.stringProvider));
        }
        CellGroupTitle priorityHeader = TodoMappingsKt.toHeaderItem(TodoStub.Status.Priority, this.stringProvider);
        // Cards whose type is neither Current nor Future match neither filter and are left out of
        // the screen.
        ArrayList currentCards = new ArrayList();
        for (Object card : cards) {
            if (((TaskCardData) card).getType() == CardType.Current) {
                currentCards.add(card);
            }
        }
        CellGroupTitle upcomingHeader = TodoMappingsKt.toHeaderItem(TodoStub.Status.Upcoming, this.stringProvider);
        ArrayList futureCards = new ArrayList();
        for (Object card : cards) {
            if (((TaskCardData) card).getType() == CardType.Future) {
                futureCards.add(card);
            }
        }
        // priority header, current cards, upcoming header, future cards
        List items = CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.listOf(priorityHeader), (Iterable) currentCards), upcomingHeader), (Iterable) futureCards);
        // The title depends only on the injected type, not on the data.
        RefreshRecyclerStates.ItemsContainer content = new TodosInformationContent(items, this.stringProvider.getTransactionTitle(this.type));
        // The incoming state is only null-checked, so every data batch yields a fresh content
        // state whether the screen was loading or already showing content.
        return RefreshRecyclerViewState.Companion.content$default(RefreshRecyclerViewState.Companion, content, false, 2, null);
    }

    public Transition<RefreshRecyclerViewState<TodosInformationContent>, TodosInformationRequest, TodosInformationOutcome> processIntent(RefreshRecyclerViewState<TodosInformationContent> refreshRecyclerViewState, TodosInformationInput todosInformationInput) {
        Intrinsics.checkParameterIsNotNull(refreshRecyclerViewState, "state");
        Intrinsics.checkParameterIsNotNull(todosInformationInput, "intent");
        if (todosInformationInput instanceof TodosInformationInput.ItemClicked) {
            Object fold = refreshRecyclerViewState.fold((Function1<TodosInformationContent, Object>) content -> {
                Intrinsics.checkParameterIsNotNull(content, "content");
                // The index counts header rows. In the example above, index 1 is c1 and index 3 is
                // the upcoming header. An index outside the list makes get throw
                // IndexOutOfBoundsException.
                return content.getItems().get(((TodosInformationInput.ItemClicked) todosInformationInput).getIndex());
            });
            // Header rows, and a null result from fold, fail this check and give an idle
            // transition.
            if (fold instanceof TaskCardData) {
                TaskCardData taskCardData = (TaskCardData) fold;
                // Future cards are shown, but clicking them does nothing; only current cards lead
                // to a request keyed by the card id.
                if (taskCardData.getType() == CardType.Current) {
                    return Transition.factory.requests(new TodosInformationRequest.GetTodoType(taskCardData.getId()));
                }
                return Transition.factory.idle();
            }
            return Transition.factory.idle();
        } else if (Intrinsics.areEqual(todosInformationInput, TodosInformationInput.Load.INSTANCE)) {
            return Transition.factory.state(refreshRecyclerViewState);
        } else {
            // Any other input subtype ends here and throws.
            throw new NoWhenBranchMatchedException();
        }
    }
}
