/*
 * Builds the choose-type screen's view model from the flow manager bound higher up. The manager is
 * used through its narrower BankChooseTypeManager role, and the view model's state holder runs on
 * the io scheduler.
 */
package com.prilelin.features.bankverification.fragments.choosetype.di;

import com.prilelin.features.bankverification.domain.BankVerificationFlowManager;
import com.prilelin.features.bankverification.fragments.choosetype.domain.BankChooseTypeManager;
import com.prilelin.features.bankverification.fragments.choosetype.presentation.BankChooseVerificationTypeMVI;
import com.prilelin.features.bankverification.fragments.choosetype.presentation.BankChooseVerificationTypeViewModel;
import com.prilelin.mvi.MviContract;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class BankChooseVerificationTypeModule {
  public final MviContract.MviViewModel<BankChooseVerificationTypeMVI.ViewIntent, BankChooseVerificationTypeMVI.ViewState> provideBankChooseVerificationTypeViewModel(BankVerificationFlowManager flowManager) {
    Intrinsics.checkParameterIsNotNull(flowManager, "flowManager");
    Object companion = BankChooseVerificationTypeViewModel.Companion;
    // The cast requires the bound BankVerificationFlowManager to also implement
    // BankChooseTypeManager; otherwise this throws ClassCastException when the view model is
    // requested.
    BankChooseTypeManager manager = (BankChooseTypeManager) flowManager;
    // This scheduler is handed to the BehaviorStateViewModel that the view model builds in its
    // constructor.
    Scheduler scheduler = Schedulers.io();
    Intrinsics.checkExpressionValueIsNotNull(scheduler, "Schedulers.io()");
    return (MviContract.MviViewModel) new BankChooseVerificationTypeViewModel(manager, scheduler);
  }
}
