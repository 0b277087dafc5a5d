package com.prilelin.todos.info.model;

import java.util.List;

import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerStates;

import kotlin.jvm.internal.Intrinsics;

public final class TodosInformationContent implements RefreshRecyclerStates.ItemsContainer<Object> {

  private final List<Object> items;
  private final String title;

  @Override
  public List<Object> getItems() {
    return this.items;
  }

  public final String getTitle() {
    return this.title;
  }

  @SuppressWarnings("unchecked")
  public TodosInformationContent(List<? extends Object> items, String title) {
    super();
    Intrinsics.checkParameterIsNotNull(items, "items");
    Intrinsics.checkParameterIsNotNull(title, "title");
    // The given list is kept by reference, not copied, so later changes made by the caller show
    // through getItems, equals and hashCode. The unchecked cast only widens the element type.
    this.items = (List<Object>) items;
    this.title = title;
  }

  @Override
  public String toString() {
    return "TodosInformationContent(items=" + this.getItems() + ", title=" + this.title + ")";
  }

  @Override
  public int hashCode() {
    List<Object> items = this.getItems();
    // Combines the two as items.hashCode() * 31 + title.hashCode(); for example, hashes 2 and 5
    // give 67.
    int result = (items != null ? items.hashCode() : 0) * 31;
    String title = this.title;
    return result + (title != null ? title.hashCode() : 0);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof TodosInformationContent) {
        TodosInformationContent content = (TodosInformationContent) other;
        if (Intrinsics.areEqual(this.getItems(), content.getItems()) && Intrinsics.areEqual(this.title, content.title)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
