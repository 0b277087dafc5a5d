package com.prilelin.todos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.prilelin.BlinkerGson;
import com.prilelin.analytics.hub.AnalyticsDispatcher;
import com.prilelin.android.common.resources.ResourcesStringProvider;
import com.prilelin.api.models.ApplicantType;
import com.prilelin.api.models.ImageType;
import com.prilelin.api.models.ListingNotification;
import com.prilelin.api.models.TodoStub.Type;
import com.prilelin.mvi.base.Transition;
import com.prilelin.todos.intent.ListEvent;
import com.prilelin.todos.intent.TodosListContent;
import com.prilelin.todos.intent.TodosRequest;
import com.prilelin.todos.labels.ResourceTodoStringProvider;
import com.prilelin.todos.list.notification.CoApplicantInformationImpl;
import com.prilelin.todos.list.notification.TodosListTransformer;
import com.prilelin.todos.presenter.TodosPresenter;
import com.prilelin.todos.source.TodosDataSource;
import com.prilelin.todos.state.TodosSource;
import com.prilelin.ui.widgets.grouptitle.CellGroupTitle;
import com.prilelin.ui.widgets.item.CellItemParagraph;
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState;
import com.prilelin.ui.widgets.list.todos.TaskCardData;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The co-applicant's to-do list of a deal: its title, the order of its groups, which taps open a to-do, and a reload after a failed one. */
@RunWith(RobolectricTestRunner.class)
public class ApplicantTodosListTest {
    private final TodosListTransformer list = new TodosListTransformer(
            new ResourceTodoStringProvider(new ResourcesStringProvider(RuntimeEnvironment.getApplication().getResources())),
            new CoApplicantInformationImpl(), ApplicantType.Co, new AnalyticsDispatcher(() -> "id"));

    private RefreshRecyclerViewState<TodosListContent> show(String coappTodos) {
        // The deal has no own to-dos, only the given co-applicant ones, plus a co-applicant
        // profile that names the list.
        ListingNotification deal = BlinkerGson.getGson().fromJson("{\"todos\": [], \"coapp_todos\": " + coappTodos
                + ", \"co_applicant_profile\": {\"id\": 7, \"first_name\": \"Ann\", \"last_name\": \"Lee\"}}", ListingNotification.class);
        // Reducing from a loading state gives the state the tests read content and taps from.
        return list.reduceData(RefreshRecyclerViewState.Companion.loading("", false), new TodosSource.ListingSource(deal));
    }

    @Test
    public void withNothingToDoTheListSaysItWaitsThenShowsReviewAndUpcomingGroups() {
        TodosListContent content = show("[{\"type\": \"phone_number\", \"status\": \"upcoming\"}, {\"type\": \"title\", \"status\": \"pending\"}]")
                .fold(c -> c);
        // First name and last initial: "Ann" and "Lee" give "Ann L.'s to-dos".
        assertEquals("Ann L.'s to-dos", content.getTitle());
        List<?> items = content.getItems();
        // One upcoming and one pending to-do, with none due, make six items: the waiting paragraph
        // at 1, the "In review" group at 2 with the pending title card at 3, and the phone card at
        // 5. Items 0 and 4 are not checked.
        assertEquals(6, items.size());
        assertEquals("Waiting on the other party", ((CellItemParagraph) items.get(1)).getText());
        assertEquals("In review", ((CellGroupTitle) items.get(2)).getTitle().toString());
        assertEquals(Type.Title.getValue(), ((TaskCardData) items.get(3)).getTitle());
        assertEquals(Type.PhoneNumber.getValue(), ((TaskCardData) items.get(5)).getTitle());
        // The pending card at index 3 answers a tap with the shared idle transition, so a to-do in
        // review opens nothing.
        assertSame(Transition.factory.idle(), list.handleIntent(show("[{\"type\": \"title\", \"status\": \"pending\"}]"), new ListEvent.ItemClicked(3)));
    }

    @Test
    public void onlyATapOnAToDoDueNowFetchesItAndPullingRefreshes() {
        RefreshRecyclerViewState<TodosListContent> state = show("[{\"type\": \"phone_number\", \"status\": \"priority\"}]");
        // A priority to-do sits at index 1, and a tap on it requests that to-do's payload by its
        // type.
        assertEquals(new Transition.TransitionRequests<>(Collections.singleton(new TodosRequest.GetTodoPayload(Type.PhoneNumber))),
                list.handleIntent(state, new ListEvent.ItemClicked(1)));
        // Index 0 is not that card, so a tap there gives idle.
        assertSame(Transition.factory.idle(), list.handleIntent(state, new ListEvent.ItemClicked(0)));
        // Dismiss maps to exactly one Refresh request.
        assertEquals(new Transition.TransitionRequests<>(Collections.singleton(TodosRequest.Refresh.INSTANCE)),
                list.handleIntent(state, ListEvent.Dismiss.INSTANCE));
    }

    @Test
    public void aFetchThatFailsLeavesLaterRefreshesLoading() {
        TodosSource deal = new TodosSource.ListingSource(BlinkerGson.getGson().fromJson("{\"todos\": []}", ListingNotification.class));
        // The first getTodos answers with an error and the second with the deal; remove() throws
        // if the queue is empty.
        ArrayDeque<Single<TodosSource>> answers = new ArrayDeque<>(Arrays.asList(Single.<TodosSource>error(new RuntimeException("offline")), Single.just(deal)));
        PublishRelay<TodosRequest.Refresh> updates = PublishRelay.create();
        TestObserver<TodosSource> data = new TodosPresenter(new TodosDataSource() {
            @Override public Single<TodosSource> getTodos() { return answers.remove(); }
            @Override public Completable markSellerPackageReceived() { return Completable.complete(); }
            @Override public Completable uploadImage(String imagePath, ImageType imageType) { return Completable.complete(); }
            @Override public Completable submitLienHolderInformation(String name, String phone, String account, double amount) { return Completable.complete(); }
        }, updates).getData().test();
        updates.accept(TodosRequest.Refresh.INSTANCE);
        updates.accept(TodosRequest.Refresh.INSTANCE);
        // The failed first load must not end the stream: assertValue expects exactly one value,
        // the deal the second refresh loaded.
        data.assertValue(deal);
    }
}
