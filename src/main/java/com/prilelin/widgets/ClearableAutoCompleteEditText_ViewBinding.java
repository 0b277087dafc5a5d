/*
 * Connects the clear button inside a ClearableAutoCompleteEditText to its onClearClicked method,
 * and removes that link on unbind.
 */
package com.prilelin.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;

public class ClearableAutoCompleteEditText_ViewBinding implements Unbinder {
  private ClearableAutoCompleteEditText target;

  private View clearButtonView;

  @UiThread
  public ClearableAutoCompleteEditText_ViewBinding(final ClearableAutoCompleteEditText target,
      View source) {
    this.target = target;

    View view;
    // Looks up clear_button in source. A missing view fails here with an error that names
    // onClearClicked.
    view = Utils.findRequiredView(source, R.id.clear_button, "method 'onClearClicked'");
    clearButtonView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClearClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
  }
}
