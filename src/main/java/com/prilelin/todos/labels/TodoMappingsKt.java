package com.prilelin.todos.labels;

import com.prilelin.api.models.TodoStub;
import com.prilelin.todos.info.model.TodoItem;
import com.prilelin.ui.widgets.grouptitle.CellGroupTitle;
import com.prilelin.ui.widgets.list.todos.CardType;
import com.prilelin.ui.widgets.list.todos.TaskCardData;

import java.util.ArrayList;
import java.util.List;

import io.andyfox.unions.Union2;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TodoMappingsKt {
    /**
     * Folds the six statuses into four card states in the same pairs as getStatusLabel; Unknown
     * throws IllegalArgumentException, so no stub with that status can become a card.
     */
    private static final CardType toUiState(TodoStub.Status status) {
        CardType cardType;
        switch (status) {
            case Priority:
            case Rejected:
                cardType = CardType.Current;
                break;
            case Approved:
                cardType = CardType.Complete;
                break;
            case Unknown:
                throw new IllegalArgumentException("Unknown is not a valid todo state");
            case Pending:
            case Hold:
                cardType = CardType.Pending;
                break;
            case Upcoming:
                cardType = CardType.Future;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return cardType;
    }

    /**
     * Two keys differ from their constant names: Current maps to available and Future maps to
     * upcoming.
     */
    public static final String toFilterKey(CardType cardType) {
        Intrinsics.checkParameterIsNotNull(cardType, "receiver$0");
        switch (cardType) {
            case Current:
                return "available";
            case Complete:
                return "complete";
            case Future:
                return "upcoming";
            case Pending:
                return "pending";
        }

        throw new NoWhenBranchMatchedException();
    }

    public static final TaskCardData toListItem(TodoStub stub, TodoStringProvider stringProvider) {
        Intrinsics.checkParameterIsNotNull(stub, "receiver$0");
        Intrinsics.checkParameterIsNotNull(stringProvider, "stringProvider");
        CardType uiState = toUiState(stub.getStatus());
        // The card id is the stub's hash code, so two equal stubs get the same id.
        int uid = stub.hashCode();
        String todoTitle = stub.getType().getValue();
        String description = stringProvider.getTodoContent(stub.getType());
        // Example: a Pending ProofOfIncome stub maps to CardType.Pending, so its content is
        // dropped and the card has no description; as Priority it maps to Current and keeps it.
        if (description != null) {
            // Only current and upcoming cards show their description
            boolean showDescription = uiState == CardType.Current || uiState == CardType.Future;
            description = showDescription ? description : null;
        }

        return new TaskCardData(uid, todoTitle, description, uiState);
    }

    public static final TaskCardData toListItem(TodoItem item, TodoStringProvider stringProvider) {
        Intrinsics.checkParameterIsNotNull(item, "receiver$0");
        Intrinsics.checkParameterIsNotNull(stringProvider, "stringProvider");
        // Pre-transaction items have no status, so they are always Current cards, with both title
        // and content taken from the provider.
        return new TaskCardData(item.hashCode(), stringProvider.getPreTransactionTitle(item), stringProvider.getPreTransactionContent(item), CardType.Current);
    }

    public static final CellGroupTitle toHeaderItem(TodoStub.Status status, TodoStringProvider stringProvider) {
        Intrinsics.checkParameterIsNotNull(status, "receiver$0");
        Intrinsics.checkParameterIsNotNull(stringProvider, "stringProvider");
        return new CellGroupTitle(stringProvider.getStatusLabel(status));
    }

    public static final List<Object> filterByStatus(List<TodoStub> stubs, TodoStub.Status status, TodoStringProvider stringProvider) {
        Intrinsics.checkParameterIsNotNull(stubs, "receiver$0");
        Intrinsics.checkParameterIsNotNull(status, "status");
        Intrinsics.checkParameterIsNotNull(stringProvider, "stringProvider");
        // Keeps input order; comparing statuses with == is sound because Status is an enum.
        List<TodoStub> filtered = new ArrayList<>();
        for (TodoStub stub : stubs) {
            if (status == stub.getStatus()) {
                filtered.add(stub);
            }
        }
        // An empty selection becomes null, so no header is emitted and an empty list is returned.
        // Example: stubs with statuses Pending, Approved, Pending and status Pending give a header
        // then two cards, while status Upcoming gives an empty list.
        List<TodoStub> filteredList = !filtered.isEmpty() ? filtered : null;
        List<Object> result;
        if (filteredList != null) {
            List<Object> header = CollectionsKt.listOf(toHeaderItem(status, stringProvider));
            // For a list, collectionSizeOrDefault returns its size, which becomes the initial
            // capacity.
            List<TaskCardData> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filteredList, 10));

            for (TodoStub stub : filteredList) {
                items.add(toListItem(stub, stringProvider));
            }

            result = CollectionsKt.plus(header, items);
            if (result != null) {
                return result;
            }
        }

        result = CollectionsKt.emptyList();
        return result;
    }

    /**
     * Checks which side of the union holds the value and calls the matching overload, so stub
     * cards keep their derived state while items stay Current.
     */
    public static final TaskCardData toListItem(Union2<TodoStub, ? extends TodoItem> either, TodoStringProvider stringProvider) {
        Intrinsics.checkParameterIsNotNull(either, "receiver$0");
        Intrinsics.checkParameterIsNotNull(stringProvider, "stringProvider");
        TaskCardData cardData;
        if (either instanceof Union2.First) {
            cardData = toListItem((TodoStub) ((Union2.First) either).getValue(), stringProvider);
        } else {
            // Any value that is neither First nor Second throws.
            if (!(either instanceof Union2.Second)) {
                throw new NoWhenBranchMatchedException();
            }

            cardData = toListItem((TodoItem) ((Union2.Second) either).getValue(), stringProvider);
        }

        return cardData;
    }
}
