package com.prilelin.todos.list.notification;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.models.ApplicantType;
import com.prilelin.api.models.TodoStub;
import com.prilelin.mvi.MviFeature;
import com.prilelin.mvi.base.Transition;
import com.prilelin.todos.TodosAnalyticsEvents;
import com.prilelin.todos.labels.TodoMappingsKt;
import com.prilelin.todos.labels.TodoStringProvider;
import com.prilelin.todos.intent.ListEvent;
import com.prilelin.todos.intent.TodoEvent;
import com.prilelin.todos.intent.TodosListContent;
import com.prilelin.todos.intent.TodosRequest;
import com.prilelin.todos.state.TodosSource;
import com.prilelin.ui.widgets.item.CellItemParagraph;
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerStates;
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState;
import com.prilelin.ui.widgets.list.todos.CardType;
import com.prilelin.ui.widgets.list.todos.TaskCardData;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TodosListTransformer implements MviFeature {
    private final AnalyticsTracker analyticsHub;
    /**
     * Source of the applicant name in the title; the implementations shown throw
     * NullPointerException when their data is missing.
     */
    private final ApplicantInformationProvider applicantInformationProvider;
    private final ApplicantType applicantType;
    private final TodoStringProvider stringProvider;

    @Inject
    public TodosListTransformer(TodoStringProvider stringProvider, ApplicantInformationProvider applicantInformationProvider, ApplicantType applicantType, AnalyticsTracker analyticsHub) {
        Intrinsics.checkParameterIsNotNull(stringProvider, "stringProvider");
        Intrinsics.checkParameterIsNotNull(applicantInformationProvider, "applicantInformationProvider");
        Intrinsics.checkParameterIsNotNull(applicantType, "applicantType");
        Intrinsics.checkParameterIsNotNull(analyticsHub, "analyticsHub");
        this.stringProvider = stringProvider;
        this.applicantInformationProvider = applicantInformationProvider;
        this.applicantType = applicantType;
        this.analyticsHub = analyticsHub;
    }

    // Raw MviFeature entry points, delegating to the typed handlers below.
    @Override
    public Object onData(Object state, Object data) {
        return reduceData((RefreshRecyclerViewState<TodosListContent>) state, (TodosSource) data);
    }

    @Override
    public Transition onIntent(Object state, Object intent) {
        return handleIntent((RefreshRecyclerViewState<TodosListContent>) state, (ListEvent) intent);
    }

    /**
     * Rebuilds the whole item list on every data emission rather than merging into the old one;
     * the prior content object is reused only through copy.
     */
    public RefreshRecyclerViewState<TodosListContent> reduceData(RefreshRecyclerViewState<TodosListContent> state, TodosSource data) {
        List my_items;
        Intrinsics.checkParameterIsNotNull(state, "state");
        Intrinsics.checkParameterIsNotNull(data, "data");
        List<TodoStub> todoStubs = data.getTodosFor(this.applicantType);
        // No stubs for this applicant yields an error state with a fixed message, so no items are
        // built and the applicant name is never looked up.
        if (todoStubs.isEmpty()) {
            return RefreshRecyclerViewState.RefreshRecyclerViewStateFactory.error$default(RefreshRecyclerViewState.Companion, "You have no todos", false, 2, null);
        }
        // Fallback block of a header plus a waiting-on-others paragraph, used only when no
        // Priority item exists, so the top of the list is never empty even when the applicant has
        // nothing to act on.
        List<Object> instructions = CollectionsKt.listOf(new Object[]{TodoMappingsKt.toHeaderItem(TodoStub.Status.Unknown, this.stringProvider), new CellItemParagraph(this.stringProvider.getWaitingOthersContent())});
        // Each status is filtered separately; the order of the four calls is the on-screen order:
        // Priority, Pending, Upcoming, Approved.
        List<Object> personalItems = TodoMappingsKt.filterByStatus(todoStubs, TodoStub.Status.Priority, this.stringProvider);
        List<Object> milestones = TodoMappingsKt.filterByStatus(todoStubs, TodoStub.Status.Pending, this.stringProvider);
        List<Object> steps = TodoMappingsKt.filterByStatus(todoStubs, TodoStub.Status.Upcoming, this.stringProvider);
        List<Object> final_steps = TodoMappingsKt.filterByStatus(todoStubs, TodoStub.Status.Approved, this.stringProvider);
        // Example: stubs with two Pending and one Approved but no Priority give the instructions
        // block, then the Pending items, then the Approved items.
        boolean noPersonalItems = true;
        if (!personalItems.isEmpty()) {
            noPersonalItems = false;
        }
        if (noPersonalItems) {
            my_items = instructions;
        } else {
            my_items = personalItems;
        }
        List<Object> first = CollectionsKt.plus((Collection) my_items, (Iterable) milestones);
        List<Object> middle = CollectionsKt.plus((Collection) first, (Iterable) steps);
        List<Object> allItems = CollectionsKt.plus((Collection) middle, (Iterable) final_steps);
        // The name lookup can throw when the provider lacks its data, which fails this whole
        // reduction.
        String title = this.stringProvider.getApplicantTitle(this.applicantType, this.applicantInformationProvider.getApplicantName(data));
        RefreshRecyclerViewState.RefreshRecyclerViewStateFactory companion = RefreshRecyclerViewState.Companion;
        // fold with an identity function pulls out the existing content; the null check below
        // covers the case where fold yields none.
        TodosListContent todosListContent = state.fold(new Function1<TodosListContent, TodosListContent>() {
            public final TodosListContent invoke(TodosListContent it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return it;
            }
        });
        // Without earlier content, a blank one is made so copy has something to start from.
        if (todosListContent == null) {
            todosListContent = new TodosListContent(CollectionsKt.emptyList(), title);
        }
        // The result is always a content state carrying the new items and title, replacing
        // whatever state came before.
        return RefreshRecyclerViewState.RefreshRecyclerViewStateFactory.content$default(companion, (RefreshRecyclerStates.ItemsContainer) todosListContent.copy(allItems, title), false, 2, null);
    }

    /**
     * Dismiss asks the worker to refresh; a tap is resolved against the current items; any other
     * ListEvent throws NoWhenBranchMatchedException.
     */
    public Transition<RefreshRecyclerViewState<TodosListContent>, TodosRequest, TodoEvent> handleIntent(RefreshRecyclerViewState<TodosListContent> state, ListEvent intent) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        if (Intrinsics.areEqual(intent, ListEvent.Dismiss.INSTANCE)) {
            return Transition.factory.requests(TodosRequest.Refresh.INSTANCE);
        }
        if (!(intent instanceof ListEvent.ItemClicked)) {
            throw new NoWhenBranchMatchedException();
        } else {
            return onItemClicked(state, ((ListEvent.ItemClicked) intent).getIndex());
        }
    }

    /**
     * Returns idle whenever the tap leads nowhere: an item that is not TaskCardData, a card that
     * is not Current, or a state fold maps to null.
     */
    private final Transition<RefreshRecyclerViewState<TodosListContent>, TodosRequest, TodoEvent> onItemClicked(RefreshRecyclerViewState<TodosListContent> state, final int index) {
        Transition<RefreshRecyclerViewState<TodosListContent>, TodosRequest, TodoEvent> transition = (Transition) state.fold(new Function1<TodosListContent, Transition<RefreshRecyclerViewState<TodosListContent>, TodosRequest, TodoEvent>>() {
            public final Transition<RefreshRecyclerViewState<TodosListContent>, TodosRequest, TodoEvent> invoke(TodosListContent content) {
                boolean isTaskCard;
                Intrinsics.checkParameterIsNotNull(content, "content");
                // index comes from the view and must match this content's item list; an index past
                // the end makes List.get throw.
                Object item = content.getItems().get(index);
                if (item instanceof TaskCardData) {
                    isTaskCard = true;
                } else {
                    isTaskCard = false;
                }
                if (!isTaskCard) {
                    item = null;
                }
                TaskCardData taskCardData = (TaskCardData) item;
                if (taskCardData != null) {
                    TodoStub.Type todoType = TodoStub.Type.Companion.fromName(taskCardData.getTitle());
                    String filterLabel = TodoMappingsKt.toFilterKey(taskCardData.getType());
                    // Every task-card tap is tracked before the type check, so taps on non-current
                    // cards are logged too.
                    TodosListTransformer.this.analyticsHub.track(TodosAnalyticsEvents.INSTANCE.todoTappedEvent(todoType, filterLabel, TodosListTransformer.this.applicantType));
                    if (taskCardData.getType() != CardType.Current) {
                        return Transition.factory.idle();
                    }
                    return Transition.factory.requests(new TodosRequest.GetTodoPayload(todoType));
                }
                return null;
            }
        });
        // A null from fold, whether from a non-card item or absent content, becomes idle so the
        // caller always gets a transition.
        return transition != null ? transition : Transition.factory.idle();
    }
}
