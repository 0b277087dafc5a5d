/*
 * Turns the user's actions on a bank setup form for microdeposits into one stream of ViewState.
 * Intents from an attached view enter userIntentsRelay. Filtered subsets of those intents feed
 * driver functions that call SetupMicrodepositsManager, and the routing-check and submit results
 * come back through their own relays. setUpViewState merges the intents with both result streams
 * and folds them through stateReducer, starting from a default ViewState. Each new state is
 * published on a BehaviorRelay, and all internal subscriptions share one CompositeDisposable, so
 * dispose() stops the drivers and the reducer together.
 */
package com.prilelin.features.bankverification.fragments.setupmicrodeposits.presentation

import com.prilelin.api.error.RetrofitException
import com.prilelin.api.models.Bank
import com.prilelin.api.models.BankAccount.Type.Checking
import com.prilelin.api.models.BankAccount.Type.Savings
import com.prilelin.common.util.addTo
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.domain.SetupMicrodepositsManager
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.presentation.BankSetupMicrodepositsMVI.ViewIntent
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.presentation.BankSetupMicrodepositsMVI.ViewIntent.CheckingTabSelected
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.presentation.BankSetupMicrodepositsMVI.ViewIntent.DismissDialog
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.presentation.BankSetupMicrodepositsMVI.ViewIntent.ExitFlow
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.presentation.BankSetupMicrodepositsMVI.ViewIntent.MicrodepositsSuccess
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.presentation.BankSetupMicrodepositsMVI.ViewIntent.RoutingNumberChanged
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.presentation.BankSetupMicrodepositsMVI.ViewIntent.SavingsTabSelected
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.presentation.BankSetupMicrodepositsMVI.ViewIntent.ShowAccountHelpDialog
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.presentation.BankSetupMicrodepositsMVI.ViewIntent.ShowRoutingHelpDialog
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.presentation.BankSetupMicrodepositsMVI.ViewIntent.SubmitButtonClicked
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.presentation.BankSetupMicrodepositsMVI.ViewState
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.presentation.BankSetupMicrodepositsMVI.ViewState.HelpDialog.AccountHelp
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.presentation.BankSetupMicrodepositsMVI.ViewState.HelpDialog.RoutingHelp
import com.prilelin.mvi.AsyncResult
import com.prilelin.mvi.MviContract
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.prilelin.mvi.MviHelpers
import io.andyfox.unions.Union3
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The init block wires every subscription at construction, so intents attached later are processed
 * with no further setup call.
 */
class BankSetupMicrodepositsViewModel(manager: SetupMicrodepositsManager) : MviContract.MviViewModel<ViewIntent, ViewState>{

    /**
     * Holds the latest state and replays it to each new subscriber, so a view that resubscribes
     * sees the current form at once.
     */
    private val viewStateRelay = BehaviorRelay.create<ViewState>()
    /**
     * This is the single entry point for every intent; both the drivers and the reducer subscribe
     * here, so one intent can change the state and also start background work.
     */
    private val userIntentsRelay = PublishRelay.create<ViewIntent>()
    /**
     * These relays carry driver output back into the reducer; as PublishRelays they keep no
     * values, so they pass on only what is emitted after a subscriber is attached.
     */
    private val verifyRoutingNumberRelay = PublishRelay.create<AsyncResult<Bank>>()
    private val submitMicrodepositsResponseRelay = PublishRelay.create<AsyncResult<SetupMicrodepositsManager.MicrodepositsResponse>>()
    /**
     * Owns the driver and reducer subscriptions, but not the one returned by attachIntents.
     */
    private val internalSubscriptions = CompositeDisposable()

    override fun getViewState(): Observable<ViewState> = viewStateRelay

    init{
        // The routing-check and submit drivers push their results into relays, which
        // setUpViewState then feeds to the reducer as the second and third update kinds.
        internalSubscriptions.addTo(setUpVerifyRoutingDriver(manager).subscribe(verifyRoutingNumberRelay))
        internalSubscriptions.addTo(setUpSubmitButtonDriver(manager).subscribe(submitMicrodepositsResponseRelay))
        // The exit and analytics drivers are subscribed only for their side effects; whatever they
        // emit is dropped.
        internalSubscriptions.addTo(setUpExitFlowDriver(manager).subscribe())
        internalSubscriptions.addTo(setUpAnalyticsDriver(manager).subscribe())
        setUpViewState()
    }


    override fun isDisposed(): Boolean {
        // Reflects only the internal subscriptions; the intent subscription from attachIntents is
        // tracked separately by its caller.
        return internalSubscriptions.isDisposed
    }

    override fun attachIntents(intentSource: MviContract.IntentSource<ViewIntent>): Disposable {
        // The returned Disposable is not added to internalSubscriptions, so the caller owns it and
        // must dispose it; dispose() here does not touch it.
        return intentSource.intents.subscribe(userIntentsRelay)
    }

    override fun dispose() {
        internalSubscriptions.dispose()
    }

    companion object {

        /**
         * Routes each wrapped update to the handler for its source. The casts depend on
         * setUpViewState wrapping intents with first, routing results with second and submit
         * results with third.
         */
        val stateReducer: ((ViewState, MviHelpers<ViewIntent, AsyncResult<Bank>, AsyncResult<SetupMicrodepositsManager.MicrodepositsResponse>>) -> ViewState) =
            { state: ViewState, update: MviHelpers<ViewIntent, AsyncResult<Bank>, AsyncResult<SetupMicrodepositsManager.MicrodepositsResponse>> ->
                when (update) {
                    is MviHelpers.First -> handleViewIntent(state, update.value as ViewIntent)
                    is MviHelpers.Second -> handleDriverResult(state, update.value as AsyncResult<Bank>)
                    is MviHelpers.Third -> handleSubmitMicrodepositsResponse(state, update.value as AsyncResult<SetupMicrodepositsManager.MicrodepositsResponse>)
                    else -> state
                }
            }

        private fun handleSubmitMicrodepositsResponse(state: ViewState, asyncResultSubmit: AsyncResult<SetupMicrodepositsManager.MicrodepositsResponse>): ViewState {
            val union = asyncResultSubmit.union
            // First clears the success and internet dialogs but leaves the field error flags as
            // they were.
            return when (union) {
                is Union3.First -> state.copy(
                        microdepositsSuccessDialogShown = false,
                        internetDialog = null)
                is Union3.Second -> {
                    val response = union.value
                    // Maps each validation flag onto its field. For example,
                    // accountNumbersDontMatch alone marks only the confirmation field, while an
                    // incomplete routing number and an invalid one both mark the routing field.
                    if (response is SetupMicrodepositsManager.MicrodepositsResponse.Failure) {
                        val validationFailure = response
                        state.copy(
                                errorShownRoutingNumber = validationFailure.routingNotComplete || validationFailure.routingNotValid,
                                errorShownAccountNumber = validationFailure.accountNotComplete,
                                errorShownAccountNumberConfirmation = validationFailure.accountConfirmationNotComplete || validationFailure.accountNumbersDontMatch,
                                microdepositsSuccessDialogShown = false,
                                internetDialog = null
                        )
                    } else {
                        // Any response that is not a Failure counts as success and opens the
                        // success dialog.
                        state.copy(
                                microdepositsSuccessDialogShown = true,
                                internetDialog = null
                        )
                    }
                }
                is Union3.Third -> {
                    // Only internetDialog changes here, so field errors and the success dialog
                    // keep their earlier values, and workingAsync is left untouched.
                    val retrofitException = union.value as RetrofitException
                    state.copy(
                            internetDialog = getInternetDialogForNetworkResultFailureType(retrofitException))
                }
            }
        }

        /**
         * Network-kind failures map to NoInternet; every other kind becomes ApiProblem carrying
         * the exception's blinkerError, so this path returns no null.
         */
        private fun getInternetDialogForNetworkResultFailureType(retrofitException: RetrofitException): ViewState.InternetDialog? {
            return when (retrofitException.kind) {
                RetrofitException.Kind.Network -> ViewState.InternetDialog.NoInternet
                else -> return ViewState.InternetDialog.ApiProblem(retrofitException.blinkerError)
            }
        }

        private fun handleDriverResult(currentViewState: ViewState, update: AsyncResult<Bank>): ViewState {
            val union = update.union
            // workingAsync tracks the routing lookup: it is set on First and cleared on Second and
            // Third. verifiedBank is set only on Second, so a new or failed lookup clears any
            // earlier bank.
            return when (union){
                is Union3.First -> currentViewState.copy(
                        workingAsync = true,
                        verifiedBank = null,
                        internetDialog = null
                )
                is Union3.Second -> currentViewState.copy(
                        workingAsync = false,
                        verifiedBank = union.value,
                        internetDialog = null)
                is Union3.Third -> {
                    val retrofitException = union.value as RetrofitException
                    // A 422 means the routing number was rejected, which is not shown as a dialog
                    val internetDialog: ViewState.InternetDialog? = if (retrofitException.code != 422) getInternetDialogForNetworkResultFailureType(retrofitException) else null
                    // Example: code 422 leaves internetDialog null, while code 500 with a kind
                    // other than Network yields ApiProblem.
                    currentViewState.copy(
                            workingAsync = false,
                            verifiedBank = null,
                            internetDialog = internetDialog
                    )
                }
            }
        }

        private fun handleViewIntent(currentViewState: ViewState, viewIntent: ViewIntent): ViewState {
            // Each field edit stores the new text and clears that field's error flag, so an error
            // from a failed submit disappears as soon as the user edits the field.
            return when (viewIntent) {
                is ShowAccountHelpDialog -> currentViewState.copy(helpDialog = AccountHelp)
                is ShowRoutingHelpDialog -> currentViewState.copy(helpDialog = RoutingHelp)
                is DismissDialog -> currentViewState.copy(helpDialog = null, internetDialog = null)
                is CheckingTabSelected -> currentViewState.copy(accountType = Checking)
                is SavingsTabSelected -> currentViewState.copy(accountType = Savings)
                is ViewIntent.RoutingNumberChanged -> currentViewState.copy(errorShownRoutingNumber = false, routingNumber = viewIntent.routingNumber)
                is ViewIntent.AccountNumberChanged -> currentViewState.copy(errorShownAccountNumber = false, accountNumber = viewIntent.accountNumber)
                is ViewIntent.AccountNumberConfirmationChanged -> currentViewState.copy(errorShownAccountNumberConfirmation = false, accountNumberConfirmation = viewIntent.confirmAccountNumber)
                is ViewIntent.ExitFlow -> currentViewState.copy(microdepositsSuccessDialogShown = false)
                else -> currentViewState
            }
        }
    }

    // region Drivers
    private fun setUpVerifyRoutingDriver(manager: SetupMicrodepositsManager): Observable<AsyncResult<Bank>> {
        // Only RoutingNumberChanged intents reach the lookup driver; all other intents are
        // filtered out here.
        return userIntentsRelay
                .ofType(RoutingNumberChanged::class.java)
                .let {
                    BankSetupMicrodepositsMVI.Drivers.verifyRoutingNumberDriver(it, manager)
                }
    }

    private fun setUpSubmitButtonDriver(manager: SetupMicrodepositsManager): Observable<AsyncResult<SetupMicrodepositsManager.MicrodepositsResponse>> {
        return userIntentsRelay
                .ofType(SubmitButtonClicked::class.java)
                .let {
                    // Unlike the other drivers, this one receives viewState as well as its click
                    // intents.
                    BankSetupMicrodepositsMVI.Drivers.submitButtonDriver(it, viewState, manager)
                }
    }

    private fun setUpExitFlowDriver(manager: SetupMicrodepositsManager): Observable<Any> {
        return userIntentsRelay
                .ofType(ExitFlow::class.java)
                .let {
                    // Only ExitFlow intents reach this driver, which is given the manager.
                    BankSetupMicrodepositsMVI.Drivers.exitFlowDriver(it, manager)
                }
    }

    private fun setUpAnalyticsDriver(manager: SetupMicrodepositsManager): Observable<Any> {
        return userIntentsRelay
                .ofType(MicrodepositsSuccess::class.java)
                .let {
                    // Only MicrodepositsSuccess intents feed the analytics driver.
                    BankSetupMicrodepositsMVI.Drivers.analyticsEventsDriver(it, manager)
                }
    }
    // endregion

    private fun setUpViewState() {
        // Each source is wrapped in its own MviHelpers slot so that stateReducer can tell the
        // three apart after they are merged.
        val verifyRoutingResultsUnion = verifyRoutingNumberRelay.map { MviHelpers.second<ViewIntent, AsyncResult<Bank>, AsyncResult<SetupMicrodepositsManager.MicrodepositsResponse>>(it) }
        val submitMicrodepositsResponseUnion = submitMicrodepositsResponseRelay.map { MviHelpers.third<ViewIntent, AsyncResult<Bank>, AsyncResult<SetupMicrodepositsManager.MicrodepositsResponse>>(it) }
        val intentsUnion = userIntentsRelay.map { MviHelpers.first<ViewIntent, AsyncResult<Bank>, AsyncResult<SetupMicrodepositsManager.MicrodepositsResponse>>(it) }

        // scan emits the default ViewState() as soon as it is subscribed, so viewStateRelay holds
        // a state before any intent arrives. merge then passes updates to the reducer in the order
        // they arrive, whatever order they are listed in here.
        internalSubscriptions.addTo(Observable.merge(verifyRoutingResultsUnion, intentsUnion, submitMicrodepositsResponseUnion)
                .scan(ViewState(), stateReducer)
                .subscribe(viewStateRelay))
    }

}
