/*
 * Supplies the microdeposit setup view model for dependency injection by building it from the bank
 * verification flow manager. Each call returns a new view model instance.
 */
package com.prilelin.features.bankverification.fragments.setupmicrodeposits.di;

import com.prilelin.features.bankverification.domain.BankVerificationFlowManager;
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.domain.SetupMicrodepositsManager;
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.presentation.BankSetupMicrodepositsMVI;
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.presentation.BankSetupMicrodepositsViewModel;
import com.prilelin.mvi.MviContract;

import kotlin.jvm.internal.Intrinsics;

public final class BankSetupMicrodepositsModule {

  public final MviContract.MviViewModel<BankSetupMicrodepositsMVI.ViewIntent, BankSetupMicrodepositsMVI.ViewState> provideSetupMicrodepositsViewModel(
      BankVerificationFlowManager manager) {
    // Fails fast on a null manager before the cast below.
    Intrinsics.checkParameterIsNotNull(manager, "manager");
    // The injected flow manager must also implement SetupMicrodepositsManager; any other
    // implementation throws ClassCastException here.
    return new BankSetupMicrodepositsViewModel((SetupMicrodepositsManager) manager);
  }
}
