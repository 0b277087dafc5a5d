/*
 * Keeps the steps as a history list mirrored into a BehaviorRelay. Each setStep call appends and
 * emits, back drops the last entry and emits the new last one, and getCurrentStep replays the
 * latest step to new subscribers. The page methods forwardPlaid, forwardMicrodeposits, goBack and
 * exit are aliases of those calls.
 */
package com.prilelin.features.bankverification.domain

import com.prilelin.analytics.event.AnalyticsEvent
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.api.apis.BankApi
import com.prilelin.api.models.Bank
import com.prilelin.api.models.BankAccount
import com.prilelin.api.requests.bank.AddBankAccountPlaidLinkRequest
import com.prilelin.api.requests.bank.AddBankAccountRequest
import com.prilelin.features.bankverification.domain.BankVerificationFlowManager.FlowStep
import com.prilelin.features.bankverification.fragments.choosetype.domain.BankChooseTypeManager
import com.prilelin.features.bankverification.fragments.plaidwebview.domain.PlaidWebviewManager
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.domain.SetupMicrodepositsManager
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.domain.SetupMicrodepositsManager.MicrodepositsResponse
import com.prilelin.mvi.AsyncResult
import com.prilelin.mvi.success
import com.prilelin.mvi.toAsyncResult
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/**
 * The one manager of the bank verification flow: it keeps the steps shown (Back returns to the
 * previous one, and leaves the flow from the first) and does each page's work against BankApi.
 * [isProduction] picks the bank-link page's environment.
 */
class BankVerificationFlowManagerImpl(private val bankApi: BankApi,
                                      private val isProduction: Boolean,
                                      private val analyticsHub: AnalyticsTracker)
    : BankVerificationFlowManager, BankChooseTypeManager, PlaidWebviewManager, SetupMicrodepositsManager {

    /**
     * Never empty: it starts with ChooseType, and back replaces the last entry instead of removing
     * it.
     */
    private val steps = mutableListOf(FlowStep.ChooseType)
    private val currentStep = BehaviorRelay.createDefault(FlowStep.ChooseType)

    override fun getCurrentStep(): Observable<FlowStep> = currentStep

    private fun push(step: FlowStep) {
        steps.add(step)
        // The list changes before the emit, so a subscriber that reacts to the new step by calling
        // back sees that step in the history.
        currentStep.accept(step)
    }

    /**
     * Pushing the step already shown adds a duplicate entry, so one back press then emits the same
     * step again.
     */
    override fun setStepChooseType() = push(FlowStep.ChooseType)
    override fun setStepPlaidWebview() = push(FlowStep.PlaidWebview)
    override fun setStepSetupMicrodeposits() = push(FlowStep.SetupMicrodeposits)
    override fun setStepExitFlow() = push(FlowStep.ExitFlow)

    override fun back() {
        // Example: [ChooseType, PlaidWebview] becomes [ChooseType] and ChooseType is emitted. From
        // [ChooseType] the only entry becomes ExitFlow, which is emitted and leaves the flow.
        if (steps.size > 1) steps.removeAt(steps.size - 1) else steps[0] = FlowStep.ExitFlow
        currentStep.accept(steps.last())
    }

    override fun forwardPlaid() = setStepPlaidWebview()
    override fun forwardMicrodeposits() = setStepSetupMicrodeposits()

    override fun goBack() = back()
    override fun exit() = setStepExitFlow()

    /**
     * Only the env parameter varies: production when isProduction is true, sandbox otherwise.
     */
    override fun getInitialPlaidUrl(): String =
            "https://cdn.plaid.com/link/v2/stable/link.html?isWebview=true&product=auth&selectAccount=true&env=" +
                    if (isProduction) "production" else "sandbox"

    override fun addPlaidLinkBank(request: AddBankAccountPlaidLinkRequest): Observable<AsyncResult<BankAccount>> =
            bankApi.addBankAccountPlaidLink(request).toObservable().map { success(it) }.toAsyncResult()

    override fun fireAnalyticsExitedPlaid() = analyticsHub.track(AnalyticsEvent("Bank Verification Plaid Exited"))
    override fun fireAnalyticsPlaidAddedBank() = analyticsHub.track(AnalyticsEvent("Bank Verification Plaid Added Bank"))
    override fun fireAnalyticsMicrodepositsAddedBank() = analyticsHub.track(AnalyticsEvent("Bank Verification Microdeposits Added Bank"))

    override fun getBankFromRoutingNumber(routingNumber: String): Observable<AsyncResult<Bank>> =
            bankApi.getBankFromRouting(routingNumber).toObservable().map { success(it) }.toAsyncResult()

    /**
     * Checks the form as the view state's rules do (the last argument is the verified bank's name,
     * empty while the routing number is unverified) and sends it only when nothing fails.
     */
    override fun submitMicrodeposits(accountNumber: String, accountNumberConfirmation: String, routingNumber: String,
                                     accountType: BankAccount.Type, routingNumberConfirmation: String): Observable<AsyncResult<MicrodepositsResponse>> {
        // Each flag is true when its check fails, and 4..17 is inclusive, so 4 and 17 characters
        // pass. Example: account and confirmation 12345, routing 123456789 and no bank name yet
        // raise only routingNotValid, so nothing is sent.
        val failure = MicrodepositsResponse.Failure(
                accountNotComplete = accountNumber.length !in 4..17,
                accountConfirmationNotComplete = accountNumberConfirmation.length !in 4..17,
                routingNotComplete = routingNumber.length < 9,
                routingNotValid = routingNumberConfirmation.isBlank(),
                accountNumbersDontMatch = accountNumber != accountNumberConfirmation)
        // Comparing with the default Failure() catches any raised flag. The form errors then
        // travel as a success result, so the stream carries them with no request and no stream
        // error.
        if (failure != MicrodepositsResponse.Failure()) return Observable.just(success<MicrodepositsResponse>(failure))
        // The bank name goes into the request after the account type, with the fixed value
        // microdeposit last. A completed call emits the bare Success.
        return bankApi.addBankAccount(AddBankAccountRequest(accountNumber, routingNumber, accountType, routingNumberConfirmation, "microdeposit"))
                .toObservable().map { success<MicrodepositsResponse>(MicrodepositsResponse.Success) }.toAsyncResult()
    }
}
