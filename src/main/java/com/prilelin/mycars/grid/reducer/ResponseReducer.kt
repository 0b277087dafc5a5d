package com.prilelin.mycars.grid.reducer

import com.prilelin.mvi.base.ViewState
import com.prilelin.mycars.format.formatMileage
import com.prilelin.mycars.format.formatName
import com.prilelin.mycars.format.formatPrice
import com.prilelin.mycars.grid.interactor.GridRequest
import com.prilelin.mycars.grid.interactor.GridResult
import com.prilelin.mycars.grid.view.MyCarsGridViewContent
import com.prilelin.ui.widgets.list.grid.TwoUpCellData
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerStates
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState
import io.andyfox.unions.Union3

/**
 * Loading keeps what is shown and marks it refreshing (a first load shows the loading state); Success shows
 * one cell a car, none selected, keeping edit mode; Error shows its message.
 */
fun myCarsGridResponseNextMapper(state: GridState, response: GridResult): ViewState<GridState, GridRequest> =
    ViewState.factory.data(
        when (response) {
            is GridResult.Loading -> if (state.fold { it } != null) RefreshRecyclerViewState(state.state, true)
                else RefreshRecyclerViewState(Union3.first(RefreshRecyclerStates.LoadingState("")), true)
            is GridResult.Success -> RefreshRecyclerViewState(Union3.second(MyCarsGridViewContent(
                response.vehicles.map { TwoUpCellData(it.imageUrl, it.formatName(), it.formatMileage(), it.formatPrice(), false) },
                0, state.fold { it.isEditing } ?: false)), false)
            is GridResult.Error -> RefreshRecyclerViewState(Union3.third(RefreshRecyclerStates.ErrorState(response.message)), false)
            else -> state
        })
