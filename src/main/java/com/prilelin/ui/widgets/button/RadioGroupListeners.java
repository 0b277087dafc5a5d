/*
 * Selection callback for a radio group, which flags whether the user made the change.
 */
package com.prilelin.ui.widgets.button;

public interface RadioGroupListeners {
  interface OnItemSelectedListener {
    void onItemSelected(int position, boolean isFromUser);
  }
}
