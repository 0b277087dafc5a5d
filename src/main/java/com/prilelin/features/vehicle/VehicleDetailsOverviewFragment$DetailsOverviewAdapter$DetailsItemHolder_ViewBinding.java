/*
 * Wires a DetailsItemHolder to its row view: the constructor looks up the required view with id
 * item as an ImageAnchoredTextButton and stores it in the holder's item field, and unbind clears
 * that field and drops the holder reference.
 */
package com.prilelin.features.vehicle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.widgets.ImageAnchoredTextButton;

public class VehicleDetailsOverviewFragment$DetailsOverviewAdapter$DetailsItemHolder_ViewBinding implements Unbinder {
  private VehicleDetailsOverviewFragment.DetailsOverviewAdapter.DetailsItemHolder target;

  @UiThread
  public VehicleDetailsOverviewFragment$DetailsOverviewAdapter$DetailsItemHolder_ViewBinding(VehicleDetailsOverviewFragment.DetailsOverviewAdapter.DetailsItemHolder target,
      View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", ImageAnchoredTextButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleDetailsOverviewFragment.DetailsOverviewAdapter.DetailsItemHolder target = this.target;
    // Nulling target first means a second unbind throws here instead of quietly repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
  }
}
