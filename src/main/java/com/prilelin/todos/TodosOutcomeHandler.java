package com.prilelin.todos;

import com.prilelin.api.models.TodoSummary;
import com.prilelin.mvi.MviContract;
import com.prilelin.todos.state.TodosAction;

import javax.inject.Inject;

public final class TodosOutcomeHandler implements MviContract.OutcomeListener {
  private final TodosNavigator navigator;

  @Inject
  public TodosOutcomeHandler(TodosNavigator navigator) {
    this.navigator = navigator;
  }

  @Override
  public void onOutcome(Object outcome) {
    onOutcome((TodosAction) outcome);
  }

  public void onOutcome(TodosAction action) {
    // Singleton actions are matched by equals against their INSTANCE. Only OpenTodosForCategory
    // carries data, a category and an id, so it needs the instanceof test.
    if (TodosAction.Dismiss.INSTANCE.equals(action)) {
      navigator.openSignIn();
    } else if (TodosAction.Refresh.INSTANCE.equals(action)) {
      navigator.openSellExplanation();
    } else if (TodosAction.Retry.INSTANCE.equals(action)) {
      navigator.openBuyExplanation();
    } else if (TodosAction.Create.INSTANCE.equals(action)) {
      navigator.openRefiExplanation();
    } else if (action instanceof TodosAction.OpenTodosForCategory) {
      TodosAction.OpenTodosForCategory openTodos = (TodosAction.OpenTodosForCategory) action;
      // Refinance transactions have their own todo screen; everything else is a listing
      if (openTodos.getCategory() == TodoSummary.Category.Refinancing) {
        navigator.openRefiTodos(openTodos.getId());
      } else {
        navigator.openListingTodos(openTodos.getId());
      }
    }
  }

}
