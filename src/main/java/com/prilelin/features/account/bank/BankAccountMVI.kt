/*
 * Turns a Refresh intent into a stream of async results from one bank-account load, and folds each
 * result into a screen state. The driver emits a loading result first, then a success wrapping the
 * optional account, or an error result if the load fails. The reducer ignores the previous state:
 * the first union case gives Loading, a present account gives Content, and both an absent account
 * and an error give Empty.
 */
package com.prilelin.features.account.bank

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.prilelin.api.models.BankAccount
import com.prilelin.mvi.AsyncResult
import com.prilelin.mvi.DefaultDataHolder
import com.prilelin.mvi.DefaultStateHolder
import com.prilelin.mvi.asyncResultError
import com.prilelin.mvi.loading
import com.prilelin.mvi.success
import io.andyfox.unions.Union3
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Intents, view states, result driver and state reducer for the bank account screen.
 */
object BankAccountMVI {

    sealed class ViewIntent: DefaultDataHolder() {
        object Refresh : ViewIntent()
    }

    sealed class ViewState : DefaultStateHolder() {
        data class Content(val bankAccount: BankAccount) : ViewState()
        object Loading : ViewState()
        object Empty : ViewState()
    }

    fun resultDriver(loadBank: Single<Option<BankAccount>>)
            : (ViewIntent) -> Observable<AsyncResult<Option<BankAccount>>> = {
        when (it) {
            // onErrorReturn comes after startWith, so a failed load becomes an error result after
            // the loading one instead of ending the stream through onError.
            ViewIntent.Refresh -> loadBank
                .toObservable()
                .map<AsyncResult<Option<BankAccount>>> { success(it) }
                .startWith(loading<Option<BankAccount>>())
                .onErrorReturn{ asyncResultError(it) }
        }
    }

    val stateReducer = { _: ViewState, u: AsyncResult<Option<BankAccount>> ->
        when (val union = u.union) {
            is Union3.First -> ViewState.Loading
            is Union3.Second -> when (val option = union.value) {
                is None -> ViewState.Empty
                is Some -> ViewState.Content(option.t)
            }
            is Union3.Third -> ViewState.Empty
        }
    }
}
