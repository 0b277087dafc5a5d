/*
 * Value describing one radio option by its text, subtext and checked flag. Equality, hash code and
 * text form cover all three fields, and copy builds a new item. copy$default lets a caller pass
 * only some fields and takes the rest from an existing item.
 */
package com.prilelin.ui.widgets.button;

import kotlin.jvm.internal.Intrinsics;

public final class RadioItem {
  private final String text;
  private final String subtext;
  private final boolean checked;

  public RadioItem(String text, String subtext, boolean checked) {
    super();

    this.text = text;
    this.subtext = subtext;
    this.checked = checked;
  }

  public final String getText() {
    return this.text;
  }

  public final String getSubtext() {
    return this.subtext;
  }

  public final boolean isChecked() {
    return this.checked;
  }

  public final RadioItem copy(String text, String subtext, boolean checked) {
    return new RadioItem(text, subtext, checked);
  }

  // Takes each value whose bit is set in the mask from the source item instead of the argument.
  public static RadioItem copy$default(RadioItem item, String text, String subtext, boolean checked, int mask, Object marker) {
    // Bit 1 is text, 2 is subtext and 4 is checked: mask 5 keeps the item's text and checked flag
    // and uses the given subtext.
    if((mask & 1) != 0) {
      text = item.text;
    }

    if((mask & 2) != 0) {
      subtext = item.subtext;
    }

    if((mask & 4) != 0) {
      checked = item.checked;
    }

    return item.copy(text, subtext, checked);
  }

  @Override
  public boolean equals(Object other) {
    if(this != other) {
      if(other instanceof RadioItem) {
        RadioItem item = (RadioItem)other;
        // Strings are compared null-safely, so two items with null subtext can still be equal.
        if(Intrinsics.areEqual(this.text, item.text) && Intrinsics.areEqual(this.subtext, item.subtext)) {
          boolean checked = this.checked;
          boolean otherChecked = item.checked;
          if(checked == otherChecked) {
            return true;
          }
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    String text = this.text;
    // Each field is folded in with multiplier 31, with null counting as 0 and checked as 1: null
    // text, null subtext and checked true hash to 1.
    int result = (text != null?text.hashCode():0) * 31;
    String subtext = this.subtext;
    int hash = (result + (subtext != null?subtext.hashCode():0)) * 31;
    int checkedHash = this.checked?1:0;
    hash += checkedHash;
    return hash;
  }

  @Override
  public String toString() {
    return "RadioItem(text=" + this.text + ", subtext=" + this.subtext + ", isChecked=" + this.checked + ")";
  }
}
