/*
 * Finds the content text view of an UnsupportedFragment when constructed and clears that field on
 * unbind, which may run only once.
 */
package com.prilelin.features.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.mvi.R;

public class UnsupportedFragment_ViewBinding implements Unbinder {
  private UnsupportedFragment target;

  @UiThread
  public UnsupportedFragment_ViewBinding(UnsupportedFragment target, View source) {
    this.target = target;

    // The lookup is required, so binding throws here if the source has no TextView with this id.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnsupportedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
