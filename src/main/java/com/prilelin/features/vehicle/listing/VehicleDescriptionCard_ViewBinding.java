/*
 * Fills VehicleDescriptionCard's textContent field from the view tree on construction and sets it
 * back to null on unbind.
 */
package com.prilelin.features.vehicle.listing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;

public class VehicleDescriptionCard_ViewBinding implements Unbinder {
  private VehicleDescriptionCard target;

  @UiThread
  public VehicleDescriptionCard_ViewBinding(VehicleDescriptionCard target) {
    this(target, target);
  }

  @UiThread
  public VehicleDescriptionCard_ViewBinding(VehicleDescriptionCard target, View source) {
    this.target = target;

    // Throws if text_content is absent or is not a TextView.
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleDescriptionCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textContent = null;
  }
}
