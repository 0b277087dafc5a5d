/*
 * Finds the RecyclerView by id in the fragment's view and assigns it to the fragment's recycler
 * field. unbind() clears it again.
 */
package com.prilelin.features.vehicle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;

public class VehicleDetailsFragment_ViewBinding implements Unbinder {
  private VehicleDetailsFragment target;

  @UiThread
  public VehicleDetailsFragment_ViewBinding(VehicleDetailsFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleDetailsFragment target = this.target;
    // Clearing target first means a second unbind() fails here rather than writing to a fragment
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
