/*
 * Forwards a manually entered current-loan request to the injected RefiLoanViewModel, so this view
 * model meets its interface by delegation and keeps no state beyond that reference.
 */
package com.prilelin.features.refi.loan.input;

import com.prilelin.api.requests.refinance.UpdateRefinanceCurrentLoanInfoRequest;
import com.prilelin.common.viewmodel.DisposableViewModel;
import com.prilelin.features.refi.loan.RefiLoanViewModel;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class ManualLoanInputFragmentViewModel
  extends DisposableViewModel
  implements ManualLoanInputViewModel
{
  private final RefiLoanViewModel refiLoanViewModel;
  
  @Inject
  public ManualLoanInputFragmentViewModel(RefiLoanViewModel refiLoanViewModel)
  {
    this.refiLoanViewModel = refiLoanViewModel;
  }
  
  @Override
  public void submit(UpdateRefinanceCurrentLoanInfoRequest updateRefinanceCurrentLoanInfoRequest)
  {
    Intrinsics.checkParameterIsNotNull(updateRefinanceCurrentLoanInfoRequest, "updateRefinanceCurrentLoanInfoRequest");
    // The request is passed on unchanged, and a null request is rejected by the check above before
    // the shared model sees it.
    refiLoanViewModel.verifyNewLender(updateRefinanceCurrentLoanInfoRequest);
  }
}
