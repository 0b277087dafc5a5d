/*
 * Lists the states the to-do detail screen renders: Loading carries no ids, while both applicant
 * states carry the vehicle and listing ids used for the vehicle page.
 */
package com.prilelin.features.todos

sealed class TodosDetailViewState(open val vehicleId: Int? = null, open val listingId: Int? = null) {

    object Loading : TodosDetailViewState()

    data class ApplicantOverview(override val vehicleId: Int?,
                                 override val listingId: Int?) : TodosDetailViewState(vehicleId, listingId)

    data class ApplicantTodos(override val vehicleId: Int?,
                              override val listingId: Int?) : TodosDetailViewState(vehicleId, listingId)
}
