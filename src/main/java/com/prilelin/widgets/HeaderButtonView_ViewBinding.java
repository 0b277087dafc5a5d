/*
 * Finds the header TextView and the button in a HeaderButtonView's layout, stores them in its
 * fields, and releases them on unbind.
 */
package com.prilelin.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;

public class HeaderButtonView_ViewBinding implements Unbinder {
  private HeaderButtonView target;

  @UiThread
  public HeaderButtonView_ViewBinding(HeaderButtonView target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, fails the binding immediately.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, com.prilelin.mvi.R.id.button, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderButtonView target = this.target;
    // target is cleared before the fields, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.button = null;
  }
}
