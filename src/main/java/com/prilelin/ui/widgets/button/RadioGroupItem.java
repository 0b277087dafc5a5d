/*
 * Value holder that pairs a list of radio items with the selected one; equality, hash code and
 * text form are all built from both fields. Nothing checks that selectedItem belongs to items, and
 * either may be null.
 */
package com.prilelin.ui.widgets.button;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RadioGroupItem {
  private final List<RadioItem> items;
  private final RadioItem selectedItem;

  public RadioGroupItem(List<RadioItem> items, RadioItem selectedItem) {
    super();

    this.items = items;
    this.selectedItem = selectedItem;
  }

  public final List<RadioItem> getItems() {
    return this.items;
  }

  public final RadioItem getSelectedItem() {
    return this.selectedItem;
  }

  @Override
  public boolean equals(Object other) {
    if(this != other) {
      if(other instanceof RadioGroupItem) {
        RadioGroupItem item = (RadioGroupItem)other;
        // areEqual treats two nulls as equal and otherwise defers to equals, so the lists compare
        // element by element.
        if(Intrinsics.areEqual(this.items, item.items) && Intrinsics.areEqual(this.selectedItem, item.selectedItem)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    List<RadioItem> items = this.items;
    // Null counts as 0: a null list with selected item x hashes to x.hashCode().
    int result = (items != null?items.hashCode():0) * 31;
    RadioItem selected = this.selectedItem;
    int hash = result + (selected != null?selected.hashCode():0);
    return hash;
  }

  @Override
  public String toString() {
    return "RadioGroupItem(items=" + this.items + ", selectedItem=" + this.selectedItem + ")";
  }
}
