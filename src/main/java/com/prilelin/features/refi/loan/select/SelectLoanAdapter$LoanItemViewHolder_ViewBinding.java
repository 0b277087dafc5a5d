/*
 * Binds the lender name and loan amount text views of one loan row to its LoanItemViewHolder, and
 * throws if either id is missing or has the wrong type. unbind clears both fields and throws if it
 * is called a second time.
 */
package com.prilelin.features.refi.loan.select;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilelin.R;

public final class SelectLoanAdapter$LoanItemViewHolder_ViewBinding
  implements Unbinder
{
  private SelectLoanAdapter.LoanItemViewHolder target;
  
  @UiThread
  public SelectLoanAdapter$LoanItemViewHolder_ViewBinding(SelectLoanAdapter.LoanItemViewHolder target, View view)
  {
    this.target = target;
    target.lenderName = ((TextView)Utils.findRequiredViewAsType(view, R.id.lender_name, "field 'lenderName'", TextView.class));
    target.loanAmount = ((TextView)Utils.findRequiredViewAsType(view, R.id.loan_amount, "field 'loanAmount'", TextView.class));
  }
  
  @Override
  public void unbind()
  {
    // The null target marks a binding already cleared, so a repeated unbind fails instead of
    // silently doing nothing.
    SelectLoanAdapter.LoanItemViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.lenderName = null;
    target.loanAmount = null;
  }
}
