/*
 * Binds the fragment's RecyclerView from its inflated view and clears that field again on unbind.
 */
package com.prilelin.features.account.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.blinkerapp.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  @UiThread
  public PersonalFragment_ViewBinding(PersonalFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or is not a RecyclerView. The quoted
    // text names the field in that error.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    // Nulling target below makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
