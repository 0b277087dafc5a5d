package com.prilelin.todos.source;

import com.prilelin.api.models.RefinanceNotification;
import com.prilelin.todos.state.TodosSource;

import io.reactivex.functions.Function;

/**
 * Untyped Rx Function used as a map step. Each input must be a RefinanceNotification, and the
 * result is a RefiSource.
 */
final class RefinanceNotificationMapper implements Function {
  public static final RefinanceNotificationMapper INSTANCE = new RefinanceNotificationMapper();

  @Override
  public Object apply(Object notification) {
    return toRefinanceTodo((RefinanceNotification) notification);
  }

  public final TodosSource.RefiSource toRefinanceTodo(RefinanceNotification it) {
    return new TodosSource.RefiSource(it);
  }
}
