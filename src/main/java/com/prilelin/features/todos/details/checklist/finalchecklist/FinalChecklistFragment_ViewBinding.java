/*
 * Binds FinalChecklistFragment's views from an inflated layout. It looks up four views and assigns
 * them to fields, and wires the submit button to the fragment's signature-submit method through a
 * debouncing click listener. unbind reverses this by nulling the fields and detaching the
 * listener, and it may run only once per binding.
 */
package com.prilelin.features.todos.details.checklist.finalchecklist;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.ui.widgets.button.BaseCtaButton;

public final class FinalChecklistFragment_ViewBinding implements Unbinder {
  private FinalChecklistFragment target;

  /**
   * Kept so unbind can detach the click listener after target.submitButton has been nulled.
   */
  private View submitButtonView;

  @UiThread
  public FinalChecklistFragment_ViewBinding(final FinalChecklistFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view has another type;
    // the string names the field in that error message.
    target.vehicleImage = Utils.findRequiredViewAsType(source, R.id.vehicle_image, "field 'vehicleImage'", ImageView.class);
    target.vehicleHeadline = Utils.findRequiredViewAsType(source, R.id.vehicle_headline, "field 'vehicleHeadline'", TextView.class);
    // This id comes from com.prilelin.blinkerapp.R, not com.prilelin.R like the other views.
    target.recycler = Utils.findRequiredViewAsType(source, com.prilelin.blinkerapp.R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The view is fetched untyped first so it can be cast for the field and also kept for the
    // listener.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'submitBillOfSaleSignature$app_productionRelease'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", BaseCtaButton.class);
    submitButtonView = view;
    // A debouncing listener ignores rapid repeat clicks, so a quick double tap triggers one
    // submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitBillOfSaleSignature$app_productionRelease();
      }
    });
  }

  @Override
  public void unbind() {
    FinalChecklistFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vehicleImage = null;
    target.vehicleHeadline = null;
    target.recycler = null;
    target.submitButton = null;

    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
