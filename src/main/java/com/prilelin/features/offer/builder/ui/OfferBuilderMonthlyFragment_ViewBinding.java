/*
 * Connects the fragment's five view fields to views found by id under a root view, and later
 * clears them again. The constructor fills every field at once, and unbind resets all of them to
 * null and drops the fragment reference.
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

public final class OfferBuilderMonthlyFragment_ViewBinding implements Unbinder {
  private OfferBuilderMonthlyFragment target;

  @UiThread
  public OfferBuilderMonthlyFragment_ViewBinding(OfferBuilderMonthlyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named type, and names the
    // field in the message.
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_offer_amount, "field 'textAmount'", TextView.class);
    target.textTerm = Utils.findRequiredViewAsType(source, R.id.text_term, "field 'textTerm'", TextView.class);
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", Slider.class);
    target.buttonLess = Utils.findRequiredViewAsType(source, R.id.button_less, "field 'buttonLess'", ImageButton.class);
    target.buttonMore = Utils.findRequiredViewAsType(source, R.id.button_more, "field 'buttonMore'", ImageButton.class);
  }

  @Override
  public void unbind() {
    OfferBuilderMonthlyFragment target = this.target;
    // A null target marks a binding that was already cleared, so a second unbind fails instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textAmount = null;
    target.textTerm = null;
    target.slider = null;
    target.buttonLess = null;
    target.buttonMore = null;
  }
}
