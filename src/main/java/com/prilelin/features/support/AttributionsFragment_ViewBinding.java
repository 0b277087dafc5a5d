/*
 * Connects AttributionsFragment's textAttributions field to the text_attributions view in the
 * given view tree, and sets the field back to null in unbind.
 */
package com.prilelin.features.support;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;

public class AttributionsFragment_ViewBinding implements Unbinder {
  private AttributionsFragment target;

  @UiThread
  public AttributionsFragment_ViewBinding(AttributionsFragment target, View source) {
    this.target = target;

    // Throws if the tree has no such id or the view is not a TextView; the quoted string names the
    // field in that error.
    target.textAttributions = Utils.findRequiredViewAsType(source, R.id.text_attributions, "field 'textAttributions'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttributionsFragment target = this.target;
    // A second unbind call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textAttributions = null;
  }
}
