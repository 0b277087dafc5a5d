/*
 * Binds the row holder's two text views from an inflated row view and clears them again in unbind,
 * which must follow a successful bind and can succeed only once.
 */
package com.prilelin.features.todos.details.employment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;

public class EmploymentInformationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EmploymentInformationAdapter.ViewHolder target;

  @UiThread
  public EmploymentInformationAdapter$ViewHolder_ViewBinding(EmploymentInformationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, so a row layout
    // without text_name or text_value fails when the holder is created.
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textValue = Utils.findRequiredViewAsType(source, R.id.text_value, "field 'textValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmploymentInformationAdapter.ViewHolder target = this.target;
    // A second unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textValue = null;
  }
}
