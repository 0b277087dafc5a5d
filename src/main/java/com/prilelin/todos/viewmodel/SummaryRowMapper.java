package com.prilelin.todos.viewmodel;

import com.prilelin.api.models.TodoCounts;
import com.prilelin.api.models.TodoSummary;
import com.prilelin.ui.widgets.list.todos.TodoSummaryViewData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SummaryRowMapper extends Lambda implements Function1 {
  
  
  public final TodoSummaryViewData toRow(final TodoSummary summary) {
    Intrinsics.checkParameterIsNotNull(summary, "summary");
    final java.lang.String headline = summary.getHeadline();
    final java.lang.String type = summary.getCategory().name();
    final java.lang.String imageUrl = summary.getVehicleImageFull();
    TodoCounts unread;
    // A missing unread block counts as zero; unread with getTodos of 4 gives 4.
    int incompleteCount = ((unread = summary.getUnread()) != null) ? unread.getTodos() : 0;
    
    return new TodoSummaryViewData(headline, type, incompleteCount, imageUrl);
  }
  
  SummaryRowMapper() {
    super(1);
  }
  
  public static final SummaryRowMapper instance;
  
  static {
    instance = new SummaryRowMapper();
  }
  
  @java.lang.Override
  public Object invoke(Object summary) {
    return toRow(((TodoSummary) summary));
  }
}
