/*
 * Finds the key and value TextViews in a row view and assigns them to a KeyValueHolder. unbind()
 * nulls both fields again.
 */
package com.prilelin.features.vehicle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;

public class VehicleDetailsAdapter$KeyValueHolder_ViewBinding implements Unbinder {
  private VehicleDetailsAdapter.KeyValueHolder target;

  @UiThread
  public VehicleDetailsAdapter$KeyValueHolder_ViewBinding(VehicleDetailsAdapter.KeyValueHolder target,
      View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or has the
    // wrong view type.
    target.key = Utils.findRequiredViewAsType(source, R.id.key, "field 'key'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleDetailsAdapter.KeyValueHolder target = this.target;
    // Clearing target before the fields makes a second unbind() fail instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.key = null;
    target.value = null;
  }
}
