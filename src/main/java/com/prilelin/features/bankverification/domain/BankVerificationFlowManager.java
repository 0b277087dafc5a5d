/*
 * Contract for the flow's navigation: setters select a named step, back steps backwards, and
 * getCurrentStep exposes the steps as an Observable.
 */
package com.prilelin.features.bankverification.domain;

import io.reactivex.Observable;

public interface BankVerificationFlowManager {
  Observable<BankVerificationFlowManager.FlowStep> getCurrentStep();

  void setStepChooseType();

  void setStepPlaidWebview();

  void setStepSetupMicrodeposits();

  void setStepExitFlow();

  void back();

  public static enum FlowStep {
    ChooseType,
    PlaidWebview,
    SetupMicrodeposits,
    ExitFlow
  }
}
