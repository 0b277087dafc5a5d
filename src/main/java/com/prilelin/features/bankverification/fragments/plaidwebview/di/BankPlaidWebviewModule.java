/*
 * Builds the view model for the Plaid web view screen from the bank verification flow manager. The
 * result is exposed only through the MVI view model interface.
 */
package com.prilelin.features.bankverification.fragments.plaidwebview.di;

import com.prilelin.features.bankverification.domain.BankVerificationFlowManager;
import com.prilelin.features.bankverification.fragments.plaidwebview.domain.PlaidWebviewManager;
import com.prilelin.features.bankverification.fragments.plaidwebview.presentation.BankPlaidWebviewMVI.ViewIntent;
import com.prilelin.features.bankverification.fragments.plaidwebview.presentation.BankPlaidWebviewMVI.ViewState;
import com.prilelin.features.bankverification.fragments.plaidwebview.presentation.BankPlaidWebviewViewModel;
import com.prilelin.mvi.MviContract;

import kotlin.jvm.internal.Intrinsics;

public final class BankPlaidWebviewModule {
   public final MviContract.MviViewModel<ViewIntent, ViewState> provideBankPlaidWebviewViewModel(BankVerificationFlowManager manager) {
      Intrinsics.checkParameterIsNotNull(manager, "manager");
      // The same manager object is handed over as a PlaidWebviewManager, so the flow manager
      // passed in must also be of that type or the cast throws ClassCastException.
      return (MviContract.MviViewModel)(new BankPlaidWebviewViewModel((PlaidWebviewManager)manager));
   }
}
