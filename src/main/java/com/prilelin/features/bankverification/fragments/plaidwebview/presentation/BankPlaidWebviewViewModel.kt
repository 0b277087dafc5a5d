/*
 * Drives the bank-linking webview screen through an intent-to-state loop. Intents from the view
 * enter one relay. Typed streams split off from it feed the manager-backed drivers, and the URL
 * and add-account drivers pipe their results back into two more relays. The view state is a scan
 * over the merged intents and results with a single reducer. Everything is wired in the
 * constructor, so the view model is ready before any intents are attached.
 */
package com.prilelin.features.bankverification.fragments.plaidwebview.presentation

import com.prilelin.api.error.RetrofitException
import com.prilelin.api.models.BankAccount
import com.prilelin.common.util.addTo
import com.prilelin.features.bankverification.fragments.plaidwebview.domain.PlaidWebviewManager
import com.prilelin.features.bankverification.fragments.plaidwebview.presentation.BankPlaidWebviewMVI.ViewIntent
import com.prilelin.features.bankverification.fragments.plaidwebview.presentation.BankPlaidWebviewMVI.ViewState
import com.prilelin.features.bankverification.fragments.plaidwebview.presentation.BankPlaidWebviewMVI.ViewState.InternetDialog
import com.prilelin.mvi.AsyncResult
import com.prilelin.mvi.MviContract
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import com.prilelin.mvi.MviHelpers
import io.andyfox.unions.Union3

/**
 * View model
 */
class BankPlaidWebviewViewModel(manager: PlaidWebviewManager)
    : MviContract.MviViewModel<ViewIntent, ViewState> {

    /**
     * A BehaviorRelay replays the latest state, so a view that subscribes late gets the current
     * state at once; the initial ViewState() from scan is its first value.
     */
    private val viewStateRelay = BehaviorRelay.create<ViewState>()
    override fun getViewState(): Observable<ViewState> = viewStateRelay

    /**
     * Every intent from attachIntents goes through this relay; each driver takes only its own
     * intent type with ofType.
     */
    private val userIntentsRelay = PublishRelay.create<ViewIntent>()

    /**
     * Receives the add-account driver's results so the reducer can merge them with intents;
     * nothing else writes here.
     */
    private val addAccountResponseRelay =
            PublishRelay.create<AsyncResult<BankAccount>>()

    /**
     * Receives each URL emitted by the start driver, which the reducer stores as
     * linkInitializationUrl.
     */
    private val onStartFetchUrlRelay =
            PublishRelay.create<String>()

    /**
     * Handles internal subscriptions
     */
    private val internalSubscriptions = CompositeDisposable()

    /**
     * Reports only on the view model's internal subscriptions, not on intent-source disposables
     * handed out by attachIntents.
     */
    override fun isDisposed(): Boolean = internalSubscriptions.isDisposed

    /**
     * All subscriptions are made here, before attachIntents can push anything, because a
     * PublishRelay drops values sent while nothing is subscribed.
     */
    init {
        val addAccountDriver = setUpAddAccountDriver(manager)
        val onStartUrlDriver = setUpOnStartDriver(manager)
        internalSubscriptions.addTo(onStartUrlDriver.subscribe(onStartFetchUrlRelay))
        internalSubscriptions.addTo(addAccountDriver.subscribe(addAccountResponseRelay))
        // These drivers' outputs are subscribed to but ignored, so only their effects matter.
        internalSubscriptions.addTo(setUpExitFlowDriver(manager).subscribe())
        internalSubscriptions.addTo(setupAnalyticsBankAddedDriver(manager).subscribe())
        internalSubscriptions.addTo(setupAnalyticsExitedPlaidDriver(manager).subscribe())
        internalSubscriptions.addTo(setUpGoBackDriver(manager).subscribe())
        setUpViewState()
    }

    /**
     * The caller owns the returned Disposable; dispose() does not end it, so the view must dispose
     * it when it detaches.
     */
    override fun attachIntents(intentSource: MviContract.IntentSource<ViewIntent>): Disposable {
        return intentSource.intents.subscribe(userIntentsRelay)
    }

    override fun dispose() {
        // Once disposed, a CompositeDisposable also disposes anything added later, so the view
        // model cannot be reused.
        internalSubscriptions.dispose()
    }

    private fun setUpOnStartDriver(manager: PlaidWebviewManager): Observable<String> {
        val onStartIntents = userIntentsRelay.ofType(BankPlaidWebviewMVI.ViewIntent.OnStart::class.java)
        return BankPlaidWebviewMVI.Drivers.onStartDriver(onStartIntents, manager)
    }

    private fun setupAnalyticsBankAddedDriver(manager: PlaidWebviewManager): Observable<Any> {
        val bankAccountAddedIntents = userIntentsRelay.ofType(ViewIntent.BankAccountConnected::class.java)
        return BankPlaidWebviewMVI.Drivers.analyticsBankAddedDriver(bankAccountAddedIntents, manager)
    }

    private fun setupAnalyticsExitedPlaidDriver(manager: PlaidWebviewManager): Observable<Any> {
        // GoBack intents also reach setUpGoBackDriver, so each GoBack feeds both the analytics
        // driver and the navigation driver.
        val goBackIntents = userIntentsRelay.ofType(ViewIntent.GoBack::class.java)
        return BankPlaidWebviewMVI.Drivers.analyticsExitedPlaidDriver(goBackIntents, manager)
    }

    /**
     * Sets up the view state
     */
    private fun setUpViewState() {
        // Every intent is wrapped in the first slot, not only dismissals; handleViewIntent leaves
        // unmatched intents unchanged.
        val dismissedDialog = userIntentsRelay.map { MviHelpers.first<ViewIntent, AsyncResult<BankAccount>, String>(it) }
        val addAccountResponseUnion = addAccountResponseRelay.map { MviHelpers.second<ViewIntent, AsyncResult<BankAccount>, String>(it) }
        val fetchInitialUrlResponseUnion = onStartFetchUrlRelay.map { MviHelpers.third<ViewIntent, AsyncResult<BankAccount>, String>(it) }

        // Merge keeps arrival order across the three sources, and the reducer applies each value
        // to the state left by the one before it.
        val inputs = Observable.merge(dismissedDialog, addAccountResponseUnion, fetchInitialUrlResponseUnion)

        val state = ViewState()

        // The scan emits the seed state first, so viewStateRelay holds a state even before any
        // input arrives.
        internalSubscriptions.addTo(inputs.scan(state, stateReducer)
                .subscribe(viewStateRelay))
    }

    /**
     * Set up for addAccount driver
     */
    private fun setUpAddAccountDriver(manager: PlaidWebviewManager): Observable<AsyncResult<BankAccount>> {
        val accountConnectedIntents = userIntentsRelay.ofType(ViewIntent.BankAccountConnected::class.java)
        return BankPlaidWebviewMVI.Drivers.addAccountDriver(accountConnectedIntents, manager)
    }

    /**
     * Sets up event when user exits Plaid
     */
    private fun setUpExitFlowDriver(manager: PlaidWebviewManager): Observable<Any> {
        val exitFlowIntents = userIntentsRelay.ofType(ViewIntent.ExitFlow::class.java)
        return BankPlaidWebviewMVI.Drivers.exitWebviewDriver(exitFlowIntents, manager)
    }

    /**
     * Set up for goBack driver
     */
    private fun setUpGoBackDriver(manager: PlaidWebviewManager): Observable<Any> {
        val goBackIntents = userIntentsRelay.ofType(ViewIntent.GoBack::class.java)
        return BankPlaidWebviewMVI.Drivers.goBackDriver(goBackIntents, manager)
    }

    companion object {
        private fun handleViewIntent(state: ViewState, intent: ViewIntent): ViewState {
            return when (intent) {
                // Clearing both fields closes either kind of dialog and the success modal
                // together.
                ViewIntent.DismissedDialog ->
                    state.copy(internetDialog = null,
                               successModalShown = false)
                // For example, from ViewState() this gives internetDialog = NoInternet and
                // successModalShown = false; a later DismissedDialog sets internetDialog back to
                // null.
                ViewIntent.WebviewNoInternet ->
                    state.copy(internetDialog = ViewState.InternetDialog.NoInternet,
                               successModalShown = false)

                else -> state
            }
        }

        /**
         * Maps the RetrofitException kind to the InternetDialog type, if not a network error
         * create ApiProblem InternetDialog with the error message to display to user
         */
        private fun getInternetDialogForNetworkResultFailureType(e: RetrofitException): InternetDialog {
            // A network-kind failure shows the NoInternet dialog; any other kind shows ApiProblem
            // carrying e.blinkerError.
            return when {
                e.kind == RetrofitException.Kind.Network -> InternetDialog.NoInternet
                else -> InternetDialog.ApiProblem(e.blinkerError)
            }
        }

        private fun handleAccountResponse(state: ViewState, asyncResult: AsyncResult<BankAccount>): ViewState {
            val union = asyncResult.union
            // The first case clears the dialog and the modal, the second shows the success modal,
            // and the third turns its RetrofitException into a dialog; the other fields, such as
            // linkInitializationUrl, are carried over by copy.
            return when (union) {
                is Union3.First ->
                    state.copy(internetDialog = null,
                               successModalShown = false)
                is Union3.Second ->
                    state.copy(internetDialog = null,
                               successModalShown = true)
                is Union3.Third ->
                    state.copy(
                            internetDialog = getInternetDialogForNetworkResultFailureType(union.value as RetrofitException),
                            successModalShown = false)
            }
        }

        /**
         * Each new URL replaces the one before it, and the dialog and modal fields keep their
         * current values.
         */
        private fun handleFetchUrlResponse(state: ViewState, s: String): ViewState {
            return state.copy(linkInitializationUrl = s)
        }

        /**
         * Main state reducer for each scan action
         */
        val stateReducer: (ViewState, MviHelpers<out ViewIntent, AsyncResult<BankAccount>, String>) -> ViewState =
                { state, result ->
                    when (result) {
                        is MviHelpers.First -> handleViewIntent(state, result.value as ViewIntent)
                        is MviHelpers.Second -> handleAccountResponse(state, result.value as AsyncResult<BankAccount>)
                        is MviHelpers.Third -> handleFetchUrlResponse(state, result.value as String)
                        else -> state
                    }
                }
    }
}
