/*
 * Binds the price view's four child view fields and attaches a debounced click handler to the
 * learn-more button that calls the view's click method; unbind reverses both. The single-argument
 * constructor uses the view itself as the search root, which is the form ButterKnife.bind(view)
 * reaches.
 */
package com.prilelin.features.vehicle;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;

public final class VehiclePriceView_ViewBinding implements Unbinder {
  private VehiclePriceView target;

  /**
   * Kept so that unbind can detach the click listener from the same button.
   */
  private View viewLearnMore;

  @UiThread
  public VehiclePriceView_ViewBinding(VehiclePriceView target) {
    this(target, target);
  }

  @UiThread
  public VehiclePriceView_ViewBinding(final VehiclePriceView target, View source) {
    this.target = target;

    target.textPriceLabel = Utils.findRequiredViewAsType(source, R.id.text_price_label, "field 'textPriceLabel'", TextView.class);
    target.textEstimatedValue = Utils.findRequiredViewAsType(source, R.id.text_estimated_value, "field 'textEstimatedValue'", TextView.class);
    target.monthlyPaymentContainer = Utils.findRequiredViewAsType(source, R.id.monthly_payment_container, "field 'monthlyPaymentContainer'", LinearLayout.class);
    target.textMonthlyPayment = Utils.findRequiredViewAsType(source, R.id.text_monthly_payment, "field 'textMonthlyPayment'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.button_learn_more, "method 'onLearnMoreClicked$app_productionRelease'");
    viewLearnMore = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a fast double tap fires the view's handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLearnMoreClicked$app_productionRelease();
      }
    });
  }

  @Override
  public void unbind() {
    VehiclePriceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textPriceLabel = null;
    target.textEstimatedValue = null;
    target.monthlyPaymentContainer = null;
    target.textMonthlyPayment = null;

    // Detaching the listener removes the button's reference to the anonymous class, and through it
    // to target.
    viewLearnMore.setOnClickListener(null);
    viewLearnMore = null;
  }
}
