package com.prilelin.todos.update

import com.prilelin.api.apis.UserApi
import com.prilelin.api.requests.user.UpdateUserRequest
import com.prilelin.common.util.plusAssign
import com.prilelin.mvi.base.BaseViewModel2
import com.prilelin.todos.intro.data.TodoFlowOutcome
import com.prilelin.todos.list.phone.data.PhoneTodoData
import com.prilelin.todos.phone.model.PhoneTodoRequest
import io.andyfox.unions.Union2
import io.reactivex.Observable
import javax.inject.Inject

class TodoUpdateViewModel @Inject constructor(private val userApi: UserApi) : BaseViewModel2<PhoneTodoRequest, PhoneTodoData, TodoFlowOutcome>() {

  init {

    val subscriptionRequests = updateUserRequests(requestRelay)

    // Data results go to the data relay, flow outcomes to the outcomes relay
    disposable += subscriptionRequests.subscribe { intent ->
      when (intent) {
        is Union2.b -> dataRelay.accept(intent.a())
        is Union2.c -> outcomesRelay.accept(intent.a())
      }
    }
  }

  /**
   * Each request becomes one PUT of its phone number. Success ends the flow. Any failure becomes
   * error data carrying the throwable's message, or a fixed text when the message is null, so a
   * failed PUT does not end the request stream. With flatMap, overlapping requests may complete
   * out of order.
   */
  private fun updateUserRequests(requests: Observable<PhoneTodoRequest>): Observable<Union2<PhoneTodoData, TodoFlowOutcome>> {
    return requests
        .flatMap { request ->
          userApi.put(UpdateUserRequest(phoneNumber = request.phoneNumber))
              .toObservable()
              .map { Union2.a.b(TodoFlowOutcome.EndFlow) }
              .onErrorReturn { OnErrorThrowable ->
                when (OnErrorThrowable) {
                  else -> Union2.a.a(PhoneTodoData.PhoneTodoError(OnErrorThrowable.message ?: "An error occurred"))
                }
              }
        }
  }
}
