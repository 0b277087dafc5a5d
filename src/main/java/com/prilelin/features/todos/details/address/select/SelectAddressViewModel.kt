package com.prilelin.features.todos.details.address.select

import com.prilelin.api.models.Address
import com.prilelin.api.models.ListingNotification
import com.prilelin.common.viewmodel.ViewModelDisposable
import rx.g.b_2
import rx.g.c_2

interface SelectAddressViewModel : ViewModelDisposable {

    val currentAddresses: b_2<List<Address>>
    val addressEvents: b_2<Action>

    val errors: c_2<Throwable>

    fun getAddresses()
    fun addAddressClicked()
    fun updateAddress(notification: ListingNotification, addressId: Int)

    /**
     * Events sent on addressEvents: either the chosen address id or a request to add a new
     * address.
     */
    sealed class Action {
        data class SelectAddress(val addressId: Int) : Action()
        object AddAddress : Action()
    }

}
