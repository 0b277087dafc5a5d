/*
 * Declares the injection entry points for the bank verification flow. The activity gets its
 * members from this graph, and each plus call builds a child component for one step's screen from
 * that step's module, so the child's bindings can draw on what is bound at this level.
 */
package com.prilelin.features.bankverification.di;

import com.prilelin.features.bankverification.fragments.choosetype.di.BankChooseVerificationTypeComponent;
import com.prilelin.features.bankverification.fragments.choosetype.di.BankChooseVerificationTypeModule;
import com.prilelin.features.bankverification.fragments.plaidwebview.di.BankPlaidWebviewComponent;
import com.prilelin.features.bankverification.fragments.plaidwebview.di.BankPlaidWebviewModule;
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.di.BankSetupMicrodepositsComponent;
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.di.BankSetupMicrodepositsModule;
import com.prilelin.features.bankverification.ui.BankVerificationFlowActivity;

public interface BankVerificationFlowComponent {
  void inject(BankVerificationFlowActivity activity);

  /**
   * Each call with a fresh module yields a new child component, so one is normally created per
   * screen instance.
   */
  BankChooseVerificationTypeComponent plus(BankChooseVerificationTypeModule m);

  BankPlaidWebviewComponent plus(BankPlaidWebviewModule m);

  BankSetupMicrodepositsComponent plus(BankSetupMicrodepositsModule m);
}
