/*
 * Binds the fragment's eight view fields to views inside a given root and clears them again. The
 * constructor looks up each id in source, checks its type and stores the result on the target.
 * unbind nulls the same fields and drops the target, so a second call fails fast.
 */
package com.prilelin.features.offer.builder.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.widgets.Slider;

public final class OfferBuilderAmountFragment_ViewBinding implements Unbinder {
  private OfferBuilderAmountFragment target;

  @UiThread
  public OfferBuilderAmountFragment_ViewBinding(OfferBuilderAmountFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_offer_amount, "field 'textAmount'", TextView.class);
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", Slider.class);
    target.textTradeInValue = Utils.findRequiredViewAsType(source, R.id.text_trade_in_value, "field 'textTradeInValue'", TextView.class);
    target.textPrivatePartyValue = Utils.findRequiredViewAsType(source, R.id.text_private_party_value, "field 'textPrivatePartyValue'", TextView.class);
    target.textRetailValue = Utils.findRequiredViewAsType(source, R.id.text_retail_value, "field 'textRetailValue'", TextView.class);
    target.buttonLess = Utils.findRequiredViewAsType(source, R.id.button_less, "field 'buttonLess'", ImageButton.class);
    target.buttonMore = Utils.findRequiredViewAsType(source, R.id.button_more, "field 'buttonMore'", ImageButton.class);
  }

  @Override
  public void unbind() {
    OfferBuilderAmountFragment target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws here instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textAmount = null;
    target.slider = null;
    target.textTradeInValue = null;
    target.textPrivatePartyValue = null;
    target.textRetailValue = null;
    target.buttonLess = null;
    target.buttonMore = null;
  }
}
