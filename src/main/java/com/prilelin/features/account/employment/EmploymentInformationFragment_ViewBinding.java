/*
 * Binds the fragment's three view fields to views found by id in the inflated layout, and unbind
 * sets them back to null. A binding keeps its fragment until unbind, and unbind may run only once.
 */
package com.prilelin.features.account.employment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.widgets.EmptyView;

public class EmploymentInformationFragment_ViewBinding implements Unbinder {
  private EmploymentInformationFragment target;

  @UiThread
  public EmploymentInformationFragment_ViewBinding(EmploymentInformationFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type; the quoted field name is used in that error message.
    target.textCaption = Utils.findRequiredViewAsType(source, R.id.text_caption, "field 'textCaption'", TextView.class);
    // The recycler id comes from com.prilelin.blinkerapp.R and the others from com.prilelin.R,
    // matching the fragment's annotations.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.prilelin.blinkerapp.R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'viewEmpty'", EmptyView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    EmploymentInformationFragment target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its references to the old view hierarchy.
    target.textCaption = null;
    target.recyclerView = null;
    target.viewEmpty = null;
  }
}
