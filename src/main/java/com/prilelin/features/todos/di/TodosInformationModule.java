package com.prilelin.features.todos.di;

import com.prilelin.api.models.TodoStub;
import com.prilelin.features.todos.TodosInformationNavigatorImpl;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.MviFeature;
import com.prilelin.todos.labels.ResourceTodoStringProvider;
import com.prilelin.todos.labels.TodoStringProvider;
import com.prilelin.todos.info.TodosInformationActivity;
import com.prilelin.todos.info.TodosInformationNavigator;
import com.prilelin.todos.info.TodosOutcomeHandler;
import com.prilelin.todos.info.presenter.TodosInformationViewModel;
import com.prilelin.todos.info.model.TodoItem;
import com.prilelin.todos.info.model.TodoType;
import com.prilelin.todos.info.model.TodosInformationContent;
import com.prilelin.todos.info.model.TodosInformationInput;
import com.prilelin.todos.info.model.TodosInformationOutcome;
import com.prilelin.todos.info.model.TodosInformationRequest;
import com.prilelin.todos.info.presentation.TodoInfoReducer;
import com.prilelin.todos.info.presentation.TodoInfoViewModel;
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState;

import io.andyfox.unions.Union2;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TodosInformationModule {

  /**
   * The only Companion instance. The null argument fills the DefaultConstructorMarker parameter,
   * which the constructor never reads.
   */
  public static final TodosInformationModule.Companion Companion = new TodosInformationModule.Companion(null);

  public static final TodoType provideTodoType(TodosInformationActivity todosInformationActivity) {
    return Companion.provideTodoType(todosInformationActivity);
  }

  public abstract MviContract.MviViewModel<TodosInformationInput, RefreshRecyclerViewState<TodosInformationContent>> provideViewModel(TodoInfoViewModel viewModel);

  public abstract MviContract.MviWorker<TodosInformationRequest, List<Union2<TodoStub, TodoItem>>, TodosInformationOutcome> provideUseCase(TodosInformationViewModel useCase);

  public abstract MviFeature<TodosInformationInput, RefreshRecyclerViewState<TodosInformationContent>, List<Union2<TodoStub, TodoItem>>, TodosInformationOutcome, TodosInformationRequest> provideTransformer(TodoInfoReducer reducer);

  public abstract MviContract.OutcomeListener<TodosInformationOutcome> provideCallback(TodosOutcomeHandler outcomeHandler);

  public abstract TodosInformationNavigator provideNavigator(TodosInformationNavigatorImpl navigator);

  public abstract TodoStringProvider provideStringProvider(ResourceTodoStringProvider stringProvider);

  public static final class Companion {
    public final TodoType provideTodoType(TodosInformationActivity todosInformationActivity) {
      // Throws before touching the activity if it is null, so getTodoType() is never called on
      // null.
      Intrinsics.checkParameterIsNotNull(todosInformationActivity, "todosInformationActivity");
      return todosInformationActivity.getTodoType();
    }

    private Companion() {
    }

    /**
     * This public constructor takes an unused marker so the static field can build the instance
     * while the no-argument constructor stays private.
     */
    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
