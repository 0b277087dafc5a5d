/*
 * Wires a CarViewHolder's five views by id: mileage, trim and price as TextViews, plus a title
 * TextView and an image ImageView whose ids come from other R classes. Each lookup throws if the
 * row view lacks that id; unbind nulls all five fields and the holder reference.
 */
package com.prilelin.features.vehicle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.blinkerapp.R;

public class VehicleListingsView$CarViewHolder_ViewBinding implements Unbinder {
  private VehicleListingsView.CarViewHolder target;

  @UiThread
  public VehicleListingsView$CarViewHolder_ViewBinding(VehicleListingsView.CarViewHolder target,
      View source) {
    this.target = target;

    target.textMileage = Utils.findRequiredViewAsType(source, R.id.mileage, "field 'textMileage'", TextView.class);
    target.trim = Utils.findRequiredViewAsType(source, R.id.trim, "field 'trim'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'textPrice'", TextView.class);
    // These ids must match the ones on the holder's BindView fields, which use the same R classes.
    target.textName = Utils.findRequiredViewAsType(source, com.prilelin.api.R.id.title, "field 'textName'", TextView.class);
    target.imageCar = Utils.findRequiredViewAsType(source, com.prilelin.ui.R.id.image, "field 'imageCar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleListingsView.CarViewHolder target = this.target;
    // A second unbind throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textMileage = null;
    target.trim = null;
    target.textPrice = null;
    target.textName = null;
    target.imageCar = null;
  }
}
