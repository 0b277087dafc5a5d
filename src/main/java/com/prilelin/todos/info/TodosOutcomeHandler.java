package com.prilelin.todos.info;

import com.prilelin.mvi.MviContract;
import com.prilelin.todos.info.model.TodoItem;
import com.prilelin.todos.info.model.TodosInformationOutcome;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class TodosOutcomeHandler implements MviContract.OutcomeListener {

  private final TodosInformationNavigator navigator;

  @Inject
  public TodosOutcomeHandler(TodosInformationNavigator navigator) {
    Intrinsics.checkParameterIsNotNull(navigator, "navigator");
    this.navigator = navigator;
  }

  @Override
  public void onOutcome(Object outcome) {
    handleOutcome((TodosInformationOutcome) outcome);
  }

  public void handleOutcome(TodosInformationOutcome outcome) {
    Intrinsics.checkParameterIsNotNull(outcome, "outcome");
    if (outcome instanceof TodosInformationOutcome.OpenItem) {
      TodoItem todo = ((TodosInformationOutcome.OpenItem) outcome).getTodo();
      switch (todo) {
        case Sell:
          navigator.openListCar();
          break;
        case Shop:
          navigator.openShop();
          break;
        case Prequal:
          navigator.openPreQual();
          break;
        case Refi:
          navigator.openRefi();
          break;
        default:
          break;
      }
    } else if (Intrinsics.areEqual(outcome, TodosInformationOutcome.SignInRequired.INSTANCE)) {
      navigator.openSignIn();
    }
  }
}
