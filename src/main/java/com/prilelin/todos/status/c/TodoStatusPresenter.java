/*
 * Exposes one view state built from a StringProvider and ignores incoming intents. The state is
 * built in the constructor, so any exception from getInfoText surfaces when the presenter is
 * injected, and Observable.just emits the same state to each subscriber.
 */
package com.prilelin.todos.status.c;

import com.prilelin.api.models.TodoStub;
import com.prilelin.mvi.MviContract;
import com.prilelin.todos.status.StringProvider;
import com.prilelin.todos.status.a.TodoStatusViewState;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

public final class TodoStatusPresenter implements MviContract.MviViewModel<TodoStub.Type, TodoStatusViewState> {

  private final CompositeDisposable disposables;
  private final Observable<TodoStatusViewState> viewState;

  @Inject
  public TodoStatusPresenter(StringProvider stringProvider) {
    disposables = new CompositeDisposable();
    viewState = Observable.just(
        new TodoStatusViewState(
            stringProvider.getTitle(),
            stringProvider.getInfoText()
        )
    );
  }

  @Override
  public Observable<TodoStatusViewState> getViewState() {
    return viewState;
  }

  @Override
  public Disposable attachIntents(MviContract.IntentSource<TodoStub.Type> intentSource) {
    // Intents are not consumed; an already disposed Disposable is returned, so disposing it has no
    // effect.
    return Disposables.disposed();
  }

  @Override
  public boolean isDisposed() {
    return disposables.isDisposed();
  }

  @Override
  public void dispose() {
    disposables.dispose();
  }
}
