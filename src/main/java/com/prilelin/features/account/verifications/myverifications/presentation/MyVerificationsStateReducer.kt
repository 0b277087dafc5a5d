/*
 * Works out the next verifications view state from the previous state and each incoming value, as
 * an RxJava 2 BiFunction that a scan-style accumulator can use. View intents and driver results go
 * to separate handlers, and any other input leaves the state unchanged. Driver results read a
 * three-way network result and update the loading flag, the verifications and the error dialog.
 */
package com.prilelin.features.account.verifications.myverifications.presentation

import com.prilelin.api.error.RetrofitException
import io.andyfox.unions.Union3 as Resource
import io.reactivex.functions.BiFunction

class MyVerificationsStateReducer : BiFunction<MyVerificationsMVI.ViewState, Any, MyVerificationsMVI.ViewState> {

    override fun apply(
            previousState: MyVerificationsMVI.ViewState,
            input: Any): MyVerificationsMVI.ViewState =
            when (input) {
                is MyVerificationsMVI.ViewIntent -> handleIntent(previousState, input)
                is MyVerificationsMVI.Drivers.DriverResult -> handleDriverResult(previousState as MyVerificationsMVI.ViewState.Active, input)
                else -> previousState
            }

    /**
     * Only DismissDialog changes the state: it clears the dialog, and it also requires an Active
     * state.
     */
    private fun handleIntent(
            state: MyVerificationsMVI.ViewState,
            intent: MyVerificationsMVI.ViewIntent) = when (intent) {
        is MyVerificationsMVI.ViewIntent.DismissDialog -> (state as MyVerificationsMVI.ViewState.Active).copy(internetDialog = null)
        else -> state
    }

    /**
     * First marks work in progress. Second stores the loaded verifications. Third clears them and
     * picks a dialog from the failure, whose value must be a RetrofitException or the cast throws.
     * First and Second clear any dialog that is showing.
     */
    private fun handleDriverResult(
            active: MyVerificationsMVI.ViewState.Active,
            driverResult: Any): MyVerificationsMVI.ViewState = when (driverResult) {
        is MyVerificationsMVI.Drivers.DriverResult.AccountTodosChanged -> when (val networkResult = driverResult.networkResult.union) {
            is Resource.First -> active.copy(internetDialog = null, workingAsync = true)
            is Resource.Second -> active.copy(verifications = networkResult.value, internetDialog = null, workingAsync = false)
            is Resource.Third -> active.copy(verifications = null, internetDialog = getInternetDialogForNetworkResultFailureType(networkResult.value as RetrofitException), workingAsync = false)
        }
        else -> active
    }

    /**
     * A Network-kind failure maps to NoInternet, and every other kind maps to ApiProblem carrying
     * the exception's blinkerError.
     */
    private fun getInternetDialogForNetworkResultFailureType(throwable: RetrofitException) =
            when (throwable.kind) {
                RetrofitException.Kind.Network -> MyVerificationsMVI.ViewState.InternetDialog.NoInternet
                else -> MyVerificationsMVI.ViewState.InternetDialog.ApiProblem(throwable.blinkerError)
            }
}
