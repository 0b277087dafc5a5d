/*
 * Saves a phone number on the user's account from each PhoneTodoRequest. Each request sends a PUT
 * through UserApi. Success yields an EndFlow outcome, and failure yields a PhoneTodoError state
 * carrying the error message.
 */
package com.prilelin.todos.update

import com.prilelin.api.apis.UserApi
import com.prilelin.api.requests.user.UpdateUserRequest
import com.prilelin.common.util.plusAssign
import com.prilelin.mvi.base.BaseMviWorker
import com.prilelin.todos.intro.model.FlowOutcome
import com.prilelin.todos.phone.model.PhoneTodoState
import com.prilelin.todos.phone.model.PhoneTodoRequest
import io.andyfox.unions.Union2
import io.reactivex.Observable
import javax.inject.Inject

class TodoUpdateViewModel @Inject constructor(private val userApi: UserApi) : BaseMviWorker<PhoneTodoRequest, PhoneTodoState, FlowOutcome>() {

  init {

    // Built once in init, so every request relayed for the worker's lifetime goes through this
    // single chain.
    val subscriptionRequests = updateUserRequests(requestRelay)

    // Data results go to the data relay, flow outcomes to the outcomes relay
    disposable += subscriptionRequests.subscribe { intent ->
      when (intent) {
        is Union2.First -> dataRelay.accept(intent.value)
        is Union2.Second -> outcomesRelay.accept(intent.value)
      }
    }
  }

  /**
   * A Union2 lets one stream carry both a state and an outcome, and the subscriber splits them
   * between the two relays.
   */
  private fun updateUserRequests(requests: Observable<PhoneTodoRequest>): Observable<Union2<PhoneTodoState, FlowOutcome>> {
    // Each request gets its own call via flatMap, and errors are turned into values, so one failed
    // update leaves later requests working; the message falls back to "An error occurred" when it
    // is null.
    return requests
        .flatMap { request ->
          userApi.put(UpdateUserRequest(phone = request.phoneNumber))
              .toObservable()
              .map { Union2.second<PhoneTodoState, FlowOutcome>(FlowOutcome.EndFlow.INSTANCE) }
              .onErrorReturn { OnErrorThrowable ->
                when (OnErrorThrowable) {
                  else -> Union2.first<PhoneTodoState, FlowOutcome>(PhoneTodoState.PhoneTodoError(OnErrorThrowable.message ?: "An error occurred"))
                }
              }
        }
  }
}
