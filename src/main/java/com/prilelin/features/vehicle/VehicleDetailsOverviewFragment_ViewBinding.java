/*
 * Butterknife binding for VehicleDetailsOverviewFragment: the constructor finds the recycler view
 * in the source view and assigns it to the fragment's field, and unbind clears that field. A
 * missing or wrongly typed view makes findRequiredViewAsType throw, and a second unbind throws
 * IllegalStateException.
 */
package com.prilelin.features.vehicle;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;

public final class VehicleDetailsOverviewFragment_ViewBinding implements Unbinder {
  private VehicleDetailsOverviewFragment target;

  @UiThread
  public VehicleDetailsOverviewFragment_ViewBinding(VehicleDetailsOverviewFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VehicleDetailsOverviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
