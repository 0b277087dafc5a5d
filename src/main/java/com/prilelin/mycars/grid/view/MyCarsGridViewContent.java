/*
 * Immutable state of the grid screen: the cells to show, how many are selected, and whether edit
 * mode is on. RefreshRecyclerStates reads the cells through getItems. Changes produce a new
 * instance through copy; copy$default keeps the current value of each field whose mask bit is set.
 * equals and hashCode cover all three fields, so two states with the same values compare equal.
 */
package com.prilelin.mycars.grid.view;

import com.prilelin.ui.widgets.list.grid.TwoUpCellData;

import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerStates;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MyCarsGridViewContent implements RefreshRecyclerStates.ItemsContainer<TwoUpCellData> {


  /**
   * The cells in display order.
   */
  private final List<TwoUpCellData> items;

  @Override
  public List<TwoUpCellData> getItems() {
    return this.items;
  }

  /**
   * Only a count is stored here; which cells are selected is not tracked.
   */
  private final int selectedCount;

  public final int getSelectedCount() {
    return this.selectedCount;
  }

  private final boolean isEditing;

  public final boolean isEditing() {
    return this.isEditing;
  }


  public MyCarsGridViewContent(List<TwoUpCellData> items, int selectedCount,
      boolean isEditing) {
    Intrinsics.checkParameterIsNotNull(items, "items");
    this.items = items;
    this.selectedCount = selectedCount;
    this.isEditing = isEditing;
  }

  // Default-arguments constructor: bit 2 of mask defaults selectedCount, bit 4 defaults isEditing.
  public MyCarsGridViewContent(List items, int selectedCount, boolean isEditing, int mask,
      DefaultConstructorMarker marker) {
    // For example, mask 6 gives selectedCount 0 and isEditing false whatever was passed. items is
    // always taken as given, so bit 1 is not read here.
    this(items, (mask & 2) != 0 ? 0 : selectedCount, (mask & 4) != 0 ? false : isEditing);
  }

  // Copy with default arguments: each set bit in mask keeps the current value of that property.
  public static MyCarsGridViewContent copy$default(MyCarsGridViewContent content, List items,
      int selectedCount, boolean isEditing, int mask, Object unused) {
    // For example, mask 5 with selectedCount 2 keeps the items and the editing flag and sets the
    // count to 2. Bit 1 must be set whenever items is passed as null, because copy rejects null
    // items.
    return content.copy((mask & 1) != 0 ? content.getItems() : items,
        (mask & 2) != 0 ? content.selectedCount : selectedCount,
        (mask & 4) != 0 ? content.isEditing : isEditing);
  }

  public final MyCarsGridViewContent copy(List<TwoUpCellData> items, int selectedCount,
      boolean isEditing) {
    // This check lets only a non-null items list into the new state.
    Intrinsics.checkParameterIsNotNull(items, "items");
    return new MyCarsGridViewContent(items, selectedCount, isEditing);
  }

  public String toString() {
    return "MyCarsGridViewContent(items=" + this.getItems() + ", selectedCount=" + this.selectedCount
        + ", isEditing=" + this.isEditing + ")";
  }

  public int hashCode() {
    // The hash is (itemsHash * 31 + selectedCount) * 31 plus 1 when editing. For example, an items
    // hash of 7 with a count of 2 while editing gives (217 + 2) * 31 + 1 = 6790.
    int result = ((this.getItems() != null ? this.getItems().hashCode() : 0) * 31
        + this.selectedCount) * 31;
    boolean editing = this.isEditing;
    if (editing) {
      editing = true;
    }

    return result + (editing ? 1 : 0);
  }

  @Override
  public boolean equals(Object other) {

    if(this == other){
      return true;
    } else if (other instanceof MyCarsGridViewContent){
      MyCarsGridViewContent item = (MyCarsGridViewContent) other;
      // The items are compared with equals, so states that hold different list objects with equal
      // cells are still equal.
      if(Intrinsics.areEqual(this.getItems(),item.getItems()) &&
          selectedCount == item.selectedCount &&
          isEditing == item.isEditing){
        return true;
      }
    }

    return false;
  }
}
