/*
 * Declares the contract for an address-picking screen model. Callers trigger loading, adding or
 * updating. Results come back through two subjects that replay their latest value to new
 * subscribers, and errors through a stream that does not replay.
 */
package com.prilelin.features.todos.details.address.select

import com.prilelin.api.models.Address
import com.prilelin.api.models.ListingNotification
import com.prilelin.common.viewmodel.ViewModelDisposable
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

interface SelectAddressViewModel : ViewModelDisposable {

    val currentAddresses: BehaviorSubject<List<Address>>
    val addressEvents: BehaviorSubject<Action>

    val errors: PublishSubject<Throwable>

    fun getAddresses()
    fun addAddressClicked()
    fun updateAddress(notification: ListingNotification, addressId: Int)

    sealed class Action {
        // Action is sealed, so a `when` over it can cover both outcomes: picking an existing
        // address by id, or starting a new one.
        data class SelectAddress(val addressId: Int) : Action()
        object AddAddress : Action()
    }

}
