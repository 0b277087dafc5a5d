/*
 * Looks up the message and image views in an EmptyView's layout, assigns them to its fields, and
 * clears those fields on unbind.
 */
package com.prilelin.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;

public class EmptyView_ViewBinding implements Unbinder {
  private EmptyView target;

  @UiThread
  public EmptyView_ViewBinding(EmptyView target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the view is missing or is not of the given type.
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'textMessage'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, com.prilelin.ui.R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyView target = this.target;
    // target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textMessage = null;
    target.imageView = null;
  }
}
