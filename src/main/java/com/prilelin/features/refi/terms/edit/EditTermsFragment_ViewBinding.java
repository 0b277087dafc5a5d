/*
 * Binds EditTermsFragment's view fields to views under a root view, wires the cash-back help
 * click, and clears both on unbind. The constructor looks up each view by resource id;
 * ButterKnife's Utils throws if a view is missing or has the wrong type. The constructor also
 * keeps the help view so unbind can detach its listener. unbind works once per binding: it nulls
 * the target reference first, so a second call throws, and then nulls every bound field.
 */
package com.prilelin.features.refi.terms.edit;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.ui.R;
import com.prilelin.ui.widgets.button.LoadingCTA;
import com.prilelin.widgets.LoadingOverlay;
import com.prilelin.widgets.SeekBarDisplay;

/**
 * {@link EditTermsFragment} view layout binding.
 */
public final class EditTermsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, where null marks the binding as already cleared.
   */
  private EditTermsFragment target;

  /**
   * Holds the help view, which has no field on the fragment, so unbind can remove the click
   * listener installed on it.
   */
  private View view2131427524;

  @UiThread
  public EditTermsFragment_ViewBinding(final EditTermsFragment target, View source) {
    this.target = target;

    View view;
    // Only this id comes from the imported com.prilelin.ui.R; every id below is qualified with
    // com.prilelin.R, so the ids resolve from two different resource classes.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'",
        ViewGroup.class);
    target.textViewDetails = Utils.findRequiredViewAsType(source,
        com.prilelin.R.id.view_details_toggle, "field 'textViewDetails'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, com.prilelin.R.id.recycler_details,
        "field 'recycler'", RecyclerView.class);
    // This is the only lookup without a type, so viewCashBack is stored as a plain View with no
    // cast check.
    target.viewCashBack = Utils.findRequiredView(source, com.prilelin.R.id.cash_back_container,
        "field 'viewCashBack'");
    target.textCashBackTitle = Utils.findRequiredViewAsType(source, com.prilelin.R.id.cash_back_text,
        "field 'textCashBackTitle'", TextView.class);
    target.seekBarDisplayCashBack = Utils.findRequiredViewAsType(source,
        com.prilelin.R.id.cash_back_seekbar_display, "field 'seekBarDisplayCashBack'", SeekBarDisplay.class);
    target.textCashBackTooltipTitle = Utils.findRequiredViewAsType(source,
        com.prilelin.R.id.cash_back_tooltip_text, "field 'textCashBackTooltipTitle'", TextView.class);
    target.textCashBackTooltipCaption = Utils.findRequiredViewAsType(source,
        com.prilelin.R.id.cash_back_tooltip_caption, "field 'textCashBackTooltipCaption'", TextView.class);
    target.loadingOverlay = Utils.findRequiredViewAsType(source,
        com.prilelin.R.id.monthly_payment_loading_indicator, "field 'loadingOverlay'", LoadingOverlay.class);
    target.textMonthlyPaymentTitle = Utils.findRequiredViewAsType(source,
        com.prilelin.R.id.monthly_payment_text, "field 'textMonthlyPaymentTitle'", TextView.class);
    target.textMonthlyPaymentSaved = Utils.findRequiredViewAsType(source,
        com.prilelin.R.id.monthly_payment_saved, "field 'textMonthlyPaymentSaved'", TextView.class);
    target.seekBarDisplayMonthlyPayment = Utils.findRequiredViewAsType(source,
        com.prilelin.R.id.monthly_payment_seekbar_display, "field 'seekBarDisplayMonthlyPayment'", SeekBarDisplay.class);
    target.textMonthlyPaymentTooltipTitle = Utils.findRequiredViewAsType(source,
        com.prilelin.R.id.monthly_payment_tooltip_text, "field 'textMonthlyPaymentTooltipTitle'", TextView.class);
    target.textMonthlyPaymentTooltipCaption = Utils.findRequiredViewAsType(source,
        com.prilelin.R.id.monthly_payment_tooltip_caption, "field 'textMonthlyPaymentTooltipCaption'", TextView.class);
    target.textMonthlyPaymentTooltipApr = Utils.findRequiredViewAsType(source,
        com.prilelin.R.id.monthly_payment_tooltip_apr, "field 'textMonthlyPaymentTooltipApr'", TextView.class);
    target.buttonSubmit = Utils.findRequiredViewAsType(source, com.prilelin.R.id.submit_button,
        "field 'buttonSubmit'", LoadingCTA.class);
    // The description names the handler method, so a missing-view error points at the click
    // binding rather than at a field.
    view = Utils.findRequiredView(source, com.prilelin.R.id.cash_back_help, "method 'onCashBackHelpClicked'");
    view2131427524 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it has reset after an accepted
    // one, so repeated taps do not fire onCashBackHelpClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCashBackHelpClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EditTermsFragment target = this.target;
    // Throws on a second unbind. The local copy lets the fields below be cleared after this.target
    // has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.textViewDetails = null;
    target.recycler = null;
    target.viewCashBack = null;
    target.textCashBackTitle = null;
    target.seekBarDisplayCashBack = null;
    target.textCashBackTooltipTitle = null;
    target.textCashBackTooltipCaption = null;
    target.loadingOverlay = null;
    target.textMonthlyPaymentTitle = null;
    target.textMonthlyPaymentSaved = null;
    target.seekBarDisplayMonthlyPayment = null;
    target.textMonthlyPaymentTooltipTitle = null;
    target.textMonthlyPaymentTooltipCaption = null;
    target.textMonthlyPaymentTooltipApr = null;
    target.buttonSubmit = null;

    // Detaching the listener drops the anonymous listener's reference to the fragment, so the help
    // view no longer holds the fragment.
    view2131427524.setOnClickListener(null);
    view2131427524 = null;
  }
}
