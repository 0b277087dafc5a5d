/*
 * ButterKnife binding for AddressViewHolder. The constructor looks up R.id.text_address in the
 * item view and stores it in textTitle, and fails if the view is absent or not a TextView. unbind
 * clears both textTitle and the stored target, so a second unbind throws IllegalStateException.
 */
package com.prilelin.features.todos.details.address.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;

public class SelectAddressAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  private SelectAddressAdapter.AddressViewHolder target;

  @UiThread
  public SelectAddressAdapter$AddressViewHolder_ViewBinding(
      SelectAddressAdapter.AddressViewHolder target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressAdapter.AddressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field is nulled, so the binding counts as cleared from then
    // on.
    this.target = null;

    target.textTitle = null;
  }
}
