/*
 * Contract for a view that shows one RadioItem; listeners receive its checked and error states
 * together in one callback, alongside the view itself.
 */
package com.prilelin.ui.widgets.button;

public interface RadioItemView {
  void setRadioItem(RadioItem item);

  void setChecked(boolean checked);

  void setHasError(boolean hasError);

  void addStateListener(OnStateChangeListener listener);

  void removeStateListener(OnStateChangeListener listener);

  interface OnStateChangeListener {
    void onStateChanged(RadioItemView view, boolean isChecked, boolean hasError);
  }
}
