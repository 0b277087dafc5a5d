/*
 * Defines one MVI screen: the intents the view sends, the state it renders, and drivers that turn
 * each intent stream into calls on PlaidWebviewManager. Each driver maps one intent stream to an
 * Observable of that call's results. BankAccountConnected feeds both the account-add driver and
 * the added-bank analytics driver. GoBack feeds both the go-back driver and the exited-Plaid
 * analytics driver.
 */
package com.prilelin.features.bankverification.fragments.plaidwebview.presentation

import com.prilelin.api.error.BlinkerError
import com.prilelin.api.models.BankAccount
import com.prilelin.api.requests.bank.AddBankAccountPlaidLinkRequest
import com.prilelin.features.bankverification.fragments.plaidwebview.domain.PlaidWebviewManager
import com.prilelin.mvi.AsyncResult
import com.prilelin.mvi.DefaultDataHolder
import com.prilelin.mvi.DefaultStateHolder
import io.reactivex.Observable

object BankPlaidWebviewMVI {

    object Drivers {

        /**
         * Observable.just calls getInitialPlaidUrl once for each OnStart, when that intent
         * arrives, and switchMap keeps only the latest start's emission.
         */
        fun onStartDriver(intents: Observable<ViewIntent.OnStart>, manager: PlaidWebviewManager): Observable<String> = intents.switchMap {
            Observable.just(manager.getInitialPlaidUrl())
        }

        fun exitWebviewDriver(intents: Observable<ViewIntent.ExitFlow>, manager: PlaidWebviewManager): Observable<Any> = intents.map {
            manager.exit()
        }

        fun goBackDriver(intents: Observable<ViewIntent.GoBack>, manager: PlaidWebviewManager): Observable<Any> = intents.map {
            manager.goBack()
        }

        /**
         * Builds the request from accountId and publicToken plus a fixed string. flatMap keeps
         * every in-flight add, so results from repeated connections may arrive in any order.
         */
        fun addAccountDriver(intents: Observable<ViewIntent.BankAccountConnected>, manager: PlaidWebviewManager): Observable<AsyncResult<BankAccount>> =
            intents.map { AddBankAccountPlaidLinkRequest(it.accountId, it.publicToken, "plaid_link") }
                    .flatMap { manager.addPlaidLinkBank(it) }

        fun analyticsBankAddedDriver(intents: Observable<ViewIntent.BankAccountConnected>, manager: PlaidWebviewManager): Observable<Any> =
            intents.map {
                manager.fireAnalyticsPlaidAddedBank()
            }

        fun analyticsExitedPlaidDriver(intents: Observable<ViewIntent.GoBack>, manager: PlaidWebviewManager): Observable<Any> = intents.map {
            manager.fireAnalyticsExitedPlaid()
        }

    }

    /**
     * Every field has a default, so a fresh ViewState shows no dialog or modal and has no link URL
     * yet.
     */
    data class ViewState(val internetDialog: InternetDialog? = null,
                         val successModalShown: Boolean = false,
                         val linkInitializationUrl: String? = null) : DefaultStateHolder() {
        sealed class InternetDialog {
            object NoInternet : InternetDialog()
            /**
             * The error is nullable, so this dialog can be shown without error details.
             */
            data class ApiProblem(val blinkerError: BlinkerError?) : InternetDialog()
        }

    }


    sealed class ViewIntent : DefaultDataHolder() {
        object OnStart : ViewIntent()

        object ExitFlow : ViewIntent()

        object GoBack : ViewIntent()

        object WebviewNoInternet : ViewIntent()

        data class BankAccountConnected(val publicToken: String,
                                        val accountId: String,
                                        val accountName: String,
                                        val institutionName: String) : ViewIntent()

        object DismissedDialog : ViewIntent()
    }


}
