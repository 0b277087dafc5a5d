/*
 * Connects AddressFragment to its layout: the constructor finds the list and the add button,
 * stores the list on the fragment and wires the button to onAddAddressClicked; unbind undoes both
 * and throws if run twice.
 */
package com.prilelin.features.account.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.blinkerapp.R;

public class AddressFragment_ViewBinding implements Unbinder {
  private AddressFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View addAddressButtonView;

  @UiThread
  public AddressFragment_ViewBinding(final AddressFragment target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.prilelin.R.id.button_add_address, "method 'onAddAddressClicked'");
    addAddressButtonView = view;
    // The debouncing listener ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAddressClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    // Clearing the listener drops its reference to the fragment.
    addAddressButtonView.setOnClickListener(null);
    addAddressButtonView = null;
  }
}
