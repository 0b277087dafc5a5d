/*
 * Immutable pair of an options list and a selected option, with value equality, hashing and copy
 * helpers in Kotlin data class form. The mask constructor and copy$default fill in omitted
 * arguments: bit 1 keeps the current options, and bit 2 picks the first option or the current
 * selection.
 */
package com.prilelin.models;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SpinnerData<T> {

  private final List<T> options;
  private final T selectedOption;

  public SpinnerData(List<? extends T> options, T selectedOption) {
    // Rejects a null options list with an exception; selectedOption may be null.
    Intrinsics.checkParameterIsNotNull(options, "options");
    // Stores the caller's list reference, so later changes to that list show through getOptions.
    this.options = (List) options;
    this.selectedOption = selectedOption;
  }

  public final List<T> getOptions() {
    return options;
  }

  public final T getSelectedOption() {
    return selectedOption;
  }

  public SpinnerData(List list, Object selectedOption, int mask, DefaultConstructorMarker marker) {
    // With mask bit 2 set, the selection defaults to the first option, e.g. options [A, B] with
    // mask 2 select A.
    this(list, (T) ((mask & 2) != 0 ? list.get(0) : selectedOption));
  }

  public static SpinnerData copy$default(SpinnerData spinnerData, List options, Object selectedOption, int mask, Object marker) {
    // Bit 1 keeps the current options and bit 2 the current selection, so mask 3 yields an equal
    // copy.
    return spinnerData.copy((mask & 1) != 0 ? spinnerData.options : options, (mask & 2) != 0 ? spinnerData.selectedOption : selectedOption);
  }

  public final SpinnerData<T> copy(List<? extends T> options, T selectedOption) {
    Intrinsics.checkParameterIsNotNull(options, "options");
    return new SpinnerData(options, selectedOption);
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if ((o instanceof SpinnerData)) {
        SpinnerData spinnerData = (SpinnerData)o;
        // Equal when both the options lists and the selections are equal, with nulls compared
        // without error.
        if (Intrinsics.areEqual(this.options, spinnerData.options) && Intrinsics.areEqual((Object)this.selectedOption, spinnerData.selectedOption)) {
          return true;
        }
        return false;
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    List<T> optionList = options;
    // Hash is the options hash times 31 plus the selection hash, each null counting as 0.
    int hash = (optionList != null ? optionList.hashCode() : 0) * 31;
    T selected = selectedOption;
    return hash + (selected != null ? selected.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "SpinnerData(options=" + options + ", selectedOption=" + selectedOption + ")";
  }
}
