/*
 * Binds the fragment's six TextView fields to views in the inflated layout by id and clears them
 * again on unbind. Each lookup throws an exception naming the field if its id is missing or the
 * view is not a TextView, so the layout and the fields must stay in step.
 */
package com.prilelin.features.vehicle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;

public class VehiclePriceFragment_ViewBinding implements Unbinder {
  private VehiclePriceFragment target;

  @UiThread
  public VehiclePriceFragment_ViewBinding(VehiclePriceFragment target, View source) {
    this.target = target;

    target.textYearMakeModel = Utils.findRequiredViewAsType(source, R.id.text_year_make_model, "field 'textYearMakeModel'", TextView.class);
    target.textSubtypeMileage = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'textSubtypeMileage'", TextView.class);
    target.textAskingPrice = Utils.findRequiredViewAsType(source, R.id.text_asking_price, "field 'textAskingPrice'", TextView.class);
    target.textTradeInValue = Utils.findRequiredViewAsType(source, R.id.text_trade_in_value, "field 'textTradeInValue'", TextView.class);
    target.textPrivatePartyValue = Utils.findRequiredViewAsType(source, R.id.text_private_party_value, "field 'textPrivatePartyValue'", TextView.class);
    target.textRetailValue = Utils.findRequiredViewAsType(source, R.id.text_retail_value, "field 'textRetailValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehiclePriceFragment target = this.target;
    // Clearing target below marks this binding as used, so any later call to unbind fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree, so it does not keep
    // those views after they are torn down.
    target.textYearMakeModel = null;
    target.textSubtypeMileage = null;
    target.textAskingPrice = null;
    target.textTradeInValue = null;
    target.textPrivatePartyValue = null;
    target.textRetailValue = null;
  }
}
