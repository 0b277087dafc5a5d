/*
 * Defines the intents, state and side-effect drivers for a form where the user enters routing and
 * account numbers to set up micro-deposit verification. Intent streams feed the drivers, which
 * call SetupMicrodepositsManager. Routing-number changes trigger a bank lookup. A submit click
 * reads one ViewState and sends its fields. Success and exit intents call the manager's analytics
 * and exit methods. ViewState holds the form fields and dialog flags and derives completeness and
 * matching checks from them.
 */
package com.prilelin.features.bankverification.fragments.setupmicrodeposits.presentation

import com.prilelin.api.error.BlinkerError
import com.prilelin.api.models.Bank
import com.prilelin.api.models.BankAccount
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.domain.SetupMicrodepositsManager
import com.prilelin.mvi.AsyncResult
import com.prilelin.mvi.DefaultDataHolder
import com.prilelin.mvi.DefaultStateHolder
import io.reactivex.Observable

object BankSetupMicrodepositsMVI {
    sealed class ViewIntent : DefaultDataHolder() {
        data class RoutingNumberChanged(val routingNumber: String) : ViewIntent()
        data class AccountNumberChanged(val accountNumber: String) : ViewIntent()
        data class AccountNumberConfirmationChanged(val confirmAccountNumber: String) : ViewIntent()
        object DismissDialog : ViewIntent()
        object ShowRoutingHelpDialog : ViewIntent()
        object ShowAccountHelpDialog : ViewIntent()
        object CheckingTabSelected : ViewIntent()
        object SavingsTabSelected : ViewIntent()
        object SubmitButtonClicked : ViewIntent()
        object MicrodepositsSuccess : ViewIntent()
        object ExitFlow : ViewIntent()
    }

    data class ViewState(
        val helpDialog: HelpDialog? = null,
        val routingNumber: String = "",
        val verifiedBank: Bank? = null,
        val accountNumber: String = "",
        val accountNumberConfirmation: String = "",
        val errorShownRoutingNumber: Boolean = false,
        val errorShownAccountNumber: Boolean = false,
        val errorShownAccountNumberConfirmation: Boolean = false,
        val accountType: BankAccount.Type = BankAccount.Type.Checking,
        val workingAsync: Boolean = false,
        val internetDialog: InternetDialog? = null,
        val microdepositsSuccessDialogShown: Boolean = false
    ) : DefaultStateHolder() {
        sealed class InternetDialog {
            object NoInternet : InternetDialog()
            data class ApiProblem(val blinkerError: BlinkerError?) : InternetDialog()
        }

        enum class HelpDialog { RoutingHelp, AccountHelp }

        /**
         * Eight or more characters counts as complete. verifyRoutingNumberDriver uses the same
         * threshold to decide when to look up the bank, so change both together.
         */
        val isRoutingNumberComplete = routingNumber.length >= 8

        val isRoutingNumberVerified = verifiedBank != null

        /**
         * Both ends are inclusive: 4 and 17 characters pass, while 3 or 18 fail.
         */
        val isAccountNumberComplete = accountNumber.length in 4..17

        val isAccountNumberConfirmationComplete = accountNumberConfirmation.length in 4..17

        /**
         * Two empty strings also match, so this check only means something together with the
         * completeness checks.
         */
        val isAccountConfirmationMatching = accountNumberConfirmation == accountNumber
    }


    object Drivers {

        fun analyticsEventsDriver(
                intents: Observable<ViewIntent.MicrodepositsSuccess>,
                manager: SetupMicrodepositsManager
        ): Observable<Any> {
            // Each success intent emits whatever the analytics call returns, typed as Any.
            return intents.map { manager.fireAnalyticsMicrodepositsAddedBank() }
        }

        fun verifyRoutingNumberDriver(
                intents: Observable<ViewIntent.RoutingNumberChanged>,
                manager: SetupMicrodepositsManager
        ): Observable<AsyncResult<Bank>> {
            return intents.map { intent -> intent.routingNumber }
                    .filter { routingNumber -> routingNumber.length >= 8 }
                    .switchMap { manager.getBankFromRoutingNumber(it) }
        }


        fun submitButtonDriver(
                intents: Observable<ViewIntent.SubmitButtonClicked>,
                viewState: Observable<ViewState>,
                manager: SetupMicrodepositsManager
        ): Observable<AsyncResult<SetupMicrodepositsManager.MicrodepositsResponse>> {
            // take(1) takes a single ViewState emission per click, so later state changes do not
            // trigger another submission.
            return intents.switchMap { viewState.take(1) }
                    .switchMap {
                        manager.submitMicrodeposits(
                                it.accountNumber,
                                it.accountNumberConfirmation,
                                it.routingNumber,
                                it.accountType,
                                it.verifiedBank?.name ?: ""
                        )
                    }
        }

        fun exitFlowDriver(
                intents: Observable<ViewIntent.ExitFlow>,
                manager: SetupMicrodepositsManager
        ): Observable<Any> {
            return intents.map { manager.exit() }
        }
    }
}
