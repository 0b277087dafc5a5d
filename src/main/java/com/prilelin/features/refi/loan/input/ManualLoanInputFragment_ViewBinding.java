/*
 * Connects a ManualLoanInputFragment to its inflated layout. The constructor looks up seven input
 * fields and the submit button by id, casts each to its widget type and stores it on the fragment,
 * then makes a button click call onSubmitClicked. unbind reverses all of this by clearing every
 * field and the button listener, and it may run only once per binding.
 */
package com.prilelin.features.refi.loan.input;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilelin.R;
import com.prilelin.ui.widgets.button.BaseCtaButton;
import com.prilelin.ui.widgets.input.BlinkerDollarAmountEditText;
import com.prilelin.ui.widgets.input.BlinkerMonthDayYearEditText;
import com.prilelin.ui.widgets.input.BlinkerNumberOfMonthsEditText;
import com.prilelin.ui.widgets.input.BlinkerPercentageEditText;
import com.prilelin.ui.widgets.input.BlinkerSingleLineEditText;

public final class ManualLoanInputFragment_ViewBinding
  implements Unbinder
{
  private ManualLoanInputFragment target;
  private View submitButtonView;
  
  @UiThread
  public ManualLoanInputFragment_ViewBinding(final ManualLoanInputFragment target, View view)
  {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and it
    // names the field in the message.
    target.editTextLenderName = ((BlinkerSingleLineEditText)Utils.findRequiredViewAsType(view, R.id.edit_text_lender_name, "field 'editTextLenderName'", BlinkerSingleLineEditText.class));
    target.editTextMonthlyPayment = ((BlinkerDollarAmountEditText)Utils.findRequiredViewAsType(view, R.id.edit_text_monthly_payment, "field 'editTextMonthlyPayment'", BlinkerDollarAmountEditText.class));
    target.editTextRate = ((BlinkerPercentageEditText)Utils.findRequiredViewAsType(view, R.id.edit_text_rate, "field 'editTextRate'", BlinkerPercentageEditText.class));
    target.editTextCurrentBalance = ((BlinkerDollarAmountEditText)Utils.findRequiredViewAsType(view, R.id.edit_text_current_balance, "field 'editTextCurrentBalance'", BlinkerDollarAmountEditText.class));
    target.editTextLoanAmount = ((BlinkerDollarAmountEditText)Utils.findRequiredViewAsType(view, R.id.edit_text_loan_amount, "field 'editTextLoanAmount'", BlinkerDollarAmountEditText.class));
    target.editTextOriginationDate = ((BlinkerMonthDayYearEditText)Utils.findRequiredViewAsType(view, R.id.edit_text_loan_origination_date, "field 'editTextOriginationDate'", BlinkerMonthDayYearEditText.class));
    target.editTextTermMonths = ((BlinkerNumberOfMonthsEditText)Utils.findRequiredViewAsType(view, R.id.edit_text_term_months, "field 'editTextTermMonths'", BlinkerNumberOfMonthsEditText.class));
    // The button is first taken as a plain View so the same reference can carry the listener and
    // be cleared in unbind. Reusing the view parameter means the layout root is not reachable
    // after this line.
    view = Utils.findRequiredView(view, R.id.button_add, "field 'submitButton' and method 'onSubmitClicked'");
    target.submitButton = ((BaseCtaButton)Utils.castView(view, R.id.button_add, "field 'submitButton'", BaseCtaButton.class));
    // Kept only so unbind can detach the click listener from the exact view it was set on.
    submitButtonView = view;
    // The debouncing listener suppresses rapid repeat taps, so one burst of clicks does not call
    // onSubmitClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onSubmitClicked();
      }
    });
  }
  
  @Override
  public void unbind()
  {
    ManualLoanInputFragment target = this.target;
    // A second unbind finds target already null and fails fast instead of touching a fragment it
    // no longer holds.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.editTextLenderName = null;
    target.editTextMonthlyPayment = null;
    target.editTextRate = null;
    target.editTextCurrentBalance = null;
    target.editTextLoanAmount = null;
    target.editTextOriginationDate = null;
    target.editTextTermMonths = null;
    target.submitButton = null;
    // Removing the listener drops the anonymous class's captured reference to the fragment, so the
    // button no longer keeps it reachable.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
