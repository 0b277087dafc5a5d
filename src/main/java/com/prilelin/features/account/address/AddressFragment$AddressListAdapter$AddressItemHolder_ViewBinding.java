/*
 * Attaches the address text view of one row holder and detaches it later: the constructor looks
 * the view up in the row and stores it on the holder, and unbind nulls it once.
 */
package com.prilelin.features.account.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;

public class AddressFragment$AddressListAdapter$AddressItemHolder_ViewBinding implements Unbinder {
  private AddressFragment.AddressListAdapter.AddressItemHolder target;

  @UiThread
  public AddressFragment$AddressListAdapter$AddressItemHolder_ViewBinding(
      AddressFragment.AddressListAdapter.AddressItemHolder target, View source) {
    this.target = target;

    // Throws instead of returning null when the row layout lacks this id.
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressFragment.AddressListAdapter.AddressItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textAddress = null;
  }
}
