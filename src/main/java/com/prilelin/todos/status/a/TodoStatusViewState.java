package com.prilelin.todos.status.a;

import kotlin.jvm.internal.Intrinsics;

/**
 * ViewState for the todo status screen.
 */
public final class TodoStatusViewState {

  private final String title;
  private final String infoText;

  /**
   * @param title
   *     Title of the representative todo
   * @param infoText
   *     Body copy for the todo regarding the state it is in. Shows user what they should be doing if
   *     the todo is pending, or the time it will take if it is upcoming
   */
  public TodoStatusViewState(String title, String infoText) {
    this.title = title;
    this.infoText = infoText;
  }

  public final String getTitle() {
    return title;
  }

  public final String getInfoText() {
    return infoText;
  }

  /**
   * Value equality over title and infoText, where either may be null. The same reference returns
   * true immediately.
   */
  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof TodoStatusViewState) {
        TodoStatusViewState other = (TodoStatusViewState) o;
        if (Intrinsics.areEqual(title, other.title) && Intrinsics.areEqual(infoText, other.infoText)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Must stay consistent with equals. Null fields hash as 0 and the title is weighted by 31, so
    // two null fields give 0.
    int result = (title != null ? title.hashCode() : 0) * 31;
    return result + (infoText != null ? infoText.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "TodoStatusViewState(title=" + title + ", infoText=" + infoText + ")";
  }
}
