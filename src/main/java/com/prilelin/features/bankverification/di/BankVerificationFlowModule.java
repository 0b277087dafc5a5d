/*
 * Supplies the flow-level objects: a flow manager built over the bank API and analytics tracker,
 * and an MVI view model wrapped around that manager. The second method depends on the result of
 * the first.
 */
package com.prilelin.features.bankverification.di;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.apis.BankApi;
import com.prilelin.features.bankverification.domain.BankVerificationFlowManager;
import com.prilelin.features.bankverification.domain.BankVerificationFlowManagerImpl;
import com.prilelin.features.bankverification.presentation.BankVerificationFlowMVI;
import com.prilelin.features.bankverification.presentation.BankVerificationFlowViewModel;
import com.prilelin.mvi.MviContract;

import kotlin.jvm.internal.Intrinsics;

public final class BankVerificationFlowModule {
  public final BankVerificationFlowManager provideFlowManager(BankApi bankApi,
      AnalyticsTracker analyticsHub) {
    Intrinsics.checkParameterIsNotNull(bankApi, "bankApi");
    Intrinsics.checkParameterIsNotNull(analyticsHub, "analyticsHub");
    // A new manager is built on every call; the two checks above throw before construction if
    // either dependency is null.
    return new BankVerificationFlowManagerImpl(bankApi,
        false, analyticsHub);
  }

  public final MviContract.MviViewModel<BankVerificationFlowMVI.ViewIntent, BankVerificationFlowMVI.ViewState> provideBankVerificationFlowViewModel(BankVerificationFlowManager manager) {
    Intrinsics.checkParameterIsNotNull(manager, "manager");
    // The raw cast lets the concrete view model be returned as the generic MVI contract type this
    // provider declares.
    return (MviContract.MviViewModel) new BankVerificationFlowViewModel(manager);
  }
}
