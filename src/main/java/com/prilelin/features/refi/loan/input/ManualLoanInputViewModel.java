/*
 * Contract for the manual loan entry view model: a single submit call that receives the completed
 * current-loan request.
 */
package com.prilelin.features.refi.loan.input;

import com.prilelin.api.requests.refinance.UpdateRefinanceCurrentLoanInfoRequest;

public interface ManualLoanInputViewModel
{
  public abstract void submit(UpdateRefinanceCurrentLoanInfoRequest updateRefinanceCurrentLoanInfoRequest);
}
