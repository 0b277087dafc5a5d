package com.prilelin.todos.presenter;

import com.prilelin.api.models.TodoStub;
import com.prilelin.common.util.ReactiveSchedulersKt;
import com.prilelin.mvi.base.BaseMviWorker;
import com.prilelin.todos.state.TodosSource;
import com.prilelin.todos.source.TodosDataSource;
import com.prilelin.todos.intent.TodoEvent;
import com.prilelin.todos.intent.TodosRequest;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class TodosPresenter extends BaseMviWorker<TodosRequest, TodosSource, TodoEvent> {
  private final TodosDataSource repo;

  @Inject
  public TodosPresenter(final TodosDataSource todosRepo,
                        final Observable<TodosRequest.Refresh> realTimeUpdateSource) {
    super();
    this.repo = todosRepo;

    // ofType both filters and casts, so each stream carries only its own request class.
    final Observable<TodosRequest.Refresh> fetchRequests = getRequestRelay().ofType(
        TodosRequest.Refresh.class);
    final Observable<TodosRequest.GetTodoPayload> todosPayloadRequests = getRequestRelay().ofType(
        TodosRequest.GetTodoPayload.class);

    // flatMap keeps every fetch running, so overlapping refreshes can each emit, and their results
    // may arrive out of order. A failed fetch emits nothing, and later refreshes are still handled.
    final Observable<TodosSource> fetchResponses = Observable.merge(fetchRequests,
        realTimeUpdateSource)
                                                                    .flatMap(it -> fetchTransactions().onErrorResumeNext(Observable.empty()));
    final Observable<TodoEvent> getTodosPayloadResponses = todosPayloadRequests.map(
        it -> toOpenTodo(it));
    // Fetched data goes to the data relay, whose latest value toOpenTodo reads later.
    ReactiveSchedulersKt.addTo(getDisposable(), fetchResponses.subscribe(getDataRelay()::accept));
    ReactiveSchedulersKt.addTo(getDisposable(),
        getTodosPayloadResponses.subscribe(getOutcomesRelay()::accept));
  }

  private Observable<TodosSource> fetchTransactions() {
    // The repository result is turned into an Observable so flatMap can merge it with other
    // fetches.
    final Observable<TodosSource> transactions = repo.getTodos().toObservable();

    return transactions;
  }

  private TodoEvent toOpenTodo(final TodosRequest.GetTodoPayload request) {
    final TodoStub.Type todoType = request.getTodoType();
    final TodosSource value = getDataRelay().getValue();
    // The current data must already be loaded here.
    if (value == null) {
      // With no data loaded yet this throws a NullPointerException inside the payload stream.
      Intrinsics.throwNpe();
    }

    return new TodoEvent.OpenTodo(todoType, value);
  }
}
