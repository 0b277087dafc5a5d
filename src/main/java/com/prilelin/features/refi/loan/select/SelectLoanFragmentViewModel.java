/*
 * Implements SelectLoanViewModel by passing both actions, opening manual entry and verifying a
 * chosen tradeline index, straight to the injected RefiLoanViewModel, and keeps no other state.
 */
package com.prilelin.features.refi.loan.select;

import com.prilelin.features.refi.loan.RefiLoanViewModel;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class SelectLoanFragmentViewModel
  implements SelectLoanViewModel
{
  private final RefiLoanViewModel refiLoanViewModel;
  
  @Inject
  public SelectLoanFragmentViewModel(RefiLoanViewModel refiLoanViewModel)
  {
    this.refiLoanViewModel = refiLoanViewModel;
  }
  
  @Override
  public void openManualEntry()
  {
    refiLoanViewModel.openManualEntry();
  }
  
  @Override
  public void verifySelectedLender(String tradelineIndex)
  {
    // A null index is rejected here before the shared model receives it.
    Intrinsics.checkParameterIsNotNull(tradelineIndex, "tradelineIndex");
    refiLoanViewModel.verifySelectedLender(tradelineIndex);
  }
}
