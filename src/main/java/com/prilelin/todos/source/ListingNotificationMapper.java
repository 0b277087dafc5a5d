package com.prilelin.todos.source;

import com.prilelin.api.models.ListingNotification;
import com.prilelin.todos.state.TodosSource;

import io.reactivex.functions.Function;

/**
 * Untyped Rx Function used as a map step. Each input must be a ListingNotification, or the cast
 * throws.
 */
final class ListingNotificationMapper implements Function {
  public static final ListingNotificationMapper INSTANCE = new ListingNotificationMapper();

  @Override
  public Object apply(Object notification) {
    return toListingTodo((ListingNotification) notification);
  }

  public final TodosSource.ListingSource toListingTodo(ListingNotification it) {
    return new TodosSource.ListingSource(it);
  }
}
