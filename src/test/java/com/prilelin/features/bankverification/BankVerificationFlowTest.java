/*
 * Wires the choose-type, micro-deposit form and flow view models to one shared
 * BankVerificationFlowManagerImpl, backed by java.lang.reflect.Proxy implementations of BankApi
 * and AnalyticsTracker. The view models reach each other only through that manager. Choosing
 * micro-deposits on the choose-type view model changes the step the flow view model reports, and
 * Back intents on the flow view model move that step again. Form intents come from a finite
 * Observable, and each state is read with blockingFirst.
 */
package com.prilelin.features.bankverification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.apis.BankApi;
import com.prilelin.api.models.Bank;
import com.prilelin.features.bankverification.domain.BankVerificationFlowManager.FlowStep;
import com.prilelin.features.bankverification.domain.BankVerificationFlowManagerImpl;
import com.prilelin.features.bankverification.fragments.choosetype.presentation.BankChooseVerificationTypeMVI;
import com.prilelin.features.bankverification.fragments.choosetype.presentation.BankChooseVerificationTypeViewModel;
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.presentation.BankSetupMicrodepositsMVI;
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.presentation.BankSetupMicrodepositsViewModel;
import com.prilelin.features.bankverification.presentation.BankVerificationFlowMVI;
import com.prilelin.features.bankverification.presentation.BankVerificationFlowViewModel;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Proxy;

import org.junit.Test;

/** The bank verification flow's steps: choose micro-deposits, a form the rules refuse, Back twice leaves the flow. */
public class BankVerificationFlowTest {

  @Test
  public void microdepositsStepRefusesUnmatchedNumbersAndBackLeavesTheFlow() {
    // Answers getBankFromRouting with one fixed bank and every other BankApi method with null, so
    // only that lookup gives a usable result.
    BankApi api = (BankApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {BankApi.class},
        (proxy, method, args) -> method.getName().equals("getBankFromRouting")
            ? Single.just(new Bank("First Bank", "1 Main St", "Town", "CA", "90001", "5550100", 11000015)) : null);
    // A tracker that ignores every event.
    AnalyticsTracker tracker = (AnalyticsTracker) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {AnalyticsTracker.class}, (proxy, method, args) -> null);
    BankVerificationFlowManagerImpl manager = new BankVerificationFlowManagerImpl(api, false, tracker);
    BankVerificationFlowViewModel flow = new BankVerificationFlowViewModel(manager);

    PublishSubject<BankChooseVerificationTypeMVI.ViewIntent> chooseIntents = PublishSubject.create();
    // Schedulers.trampoline runs the choose-type work on the calling thread, so the onNext below
    // has updated the manager before the flow state is read.
    new BankChooseVerificationTypeViewModel(manager, Schedulers.trampoline()).attachIntents(() -> chooseIntents);
    chooseIntents.onNext(BankChooseVerificationTypeMVI.ViewIntent.MicrodepositsClicked.INSTANCE);
    // The first state the flow emits must already show the micro-deposit step.
    assertEquals(FlowStep.SetupMicrodeposits, ((BankVerificationFlowMVI.ViewState) flow.getViewState().blockingFirst()).getFlowStep());

    BankSetupMicrodepositsViewModel form = new BankSetupMicrodepositsViewModel(manager);
    // A routing number, then an account number and a confirmation that differ in the last digit
    // (123456 against 123457), then Submit.
    form.attachIntents(() -> Observable.just(new BankSetupMicrodepositsMVI.ViewIntent.RoutingNumberChanged("011000015"),
        new BankSetupMicrodepositsMVI.ViewIntent.AccountNumberChanged("123456"),
        new BankSetupMicrodepositsMVI.ViewIntent.AccountNumberConfirmationChanged("123457"),
        BankSetupMicrodepositsMVI.ViewIntent.SubmitButtonClicked.INSTANCE));
    BankSetupMicrodepositsMVI.ViewState state = form.getViewState().blockingFirst();
    // The routing number was looked up, so the bank name comes from the proxy's answer.
    assertEquals("First Bank", state.getVerifiedBank().getName());
    // The mismatched confirmation is flagged rather than accepted.
    assertTrue(state.getErrorShownAccountNumberConfirmation());

    // Back is pressed twice, each press through its own attachIntents call; the assertion expects
    // ExitFlow only after both presses.
    flow.attachIntents(() -> Observable.just(BankVerificationFlowMVI.ViewIntent.BackButtonPressed.INSTANCE));
    flow.attachIntents(() -> Observable.just(BankVerificationFlowMVI.ViewIntent.BackButtonPressed.INSTANCE));
    assertEquals(FlowStep.ExitFlow, ((BankVerificationFlowMVI.ViewState) flow.getViewState().blockingFirst()).getFlowStep());
  }
}
