/*
 * GridReducer routes each input of the My Cars grid to a mapper, view events to the intent mapper
 * and use-case results to the response mapper. myCarsGridIntentNextMapper turns an event and the
 * current state into a ViewState. That ViewState is idle for no change, new data alone, or new
 * data with a GridRequest such as LoadMyCars or DeleteCars.
 */
package com.prilelin.mycars.grid.reducer

import com.prilelin.mvi.base.ViewState
import com.prilelin.mycars.grid.interactor.GridRequest
import com.prilelin.mycars.grid.interactor.GridResult
import com.prilelin.mycars.grid.view.GridViewEvent
import com.prilelin.mycars.grid.view.MyCarsGridViewContent
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState
import io.andyfox.unions.Union2
import io.andyfox.unions.Union3

internal typealias GridState = RefreshRecyclerViewState<MyCarsGridViewContent>

/** Hands the grid's events to the intent mapper and the use case's results to the response mapper. */
class GridReducer(
    private val intentMapper: (GridState, GridViewEvent) -> ViewState<GridState, GridRequest>,
    private val responseMapper: (GridState, GridResult) -> ViewState<GridState, GridRequest>
) : (GridState, Union2<GridViewEvent, GridResult>) -> ViewState<GridState, GridRequest> {

    override fun invoke(state: GridState, intentOrResponse: Union2<GridViewEvent, GridResult>): ViewState<GridState, GridRequest> =
        when (intentOrResponse) {
            is Union2.First -> intentMapper(state, intentOrResponse.value)
            is Union2.Second -> responseMapper(state, intentOrResponse.value)
        }
}

/**
 * Refresh reloads the cars. While editing (the action mode is open), a tap toggles a cell's selection and
 * DeleteSelected asks to delete the selected cars; leaving edit mode clears the selection. Taps outside edit
 * mode navigate (MyCarsGridIntentMapper) and change nothing here.
 */
fun myCarsGridIntentNextMapper(state: GridState, intent: GridViewEvent): ViewState<GridState, GridRequest> {
    // When this yields null, only Refresh has an effect, and every other event returns idle.
    val content = state.fold { it }
    return when {
        // Refresh comes before the null check, so it reloads even before any content exists. It
        // keeps the current state and sets the flag to true.
        intent is GridViewEvent.Refresh ->
            ViewState.factory.dataAndRequests(RefreshRecyclerViewState(state.state, true), GridRequest.LoadMyCars.INSTANCE)
        content == null -> ViewState.factory.idle()
        intent is GridViewEvent.StartEditing -> ViewState.factory.data(content(content.copy(content.items, content.selectedCount, true)))
        intent is GridViewEvent.StopEditing -> ViewState.factory.data(content(deselected(content)))
        // Taps outside edit mode and out-of-range indices fall through to idle.
        intent is GridViewEvent.ItemClicked && content.isEditing && intent.index in content.items.indices -> {
            // The count is recomputed from the items, e.g. turning on index 2 with two cells
            // already selected gives 3.
            val items = content.items.mapIndexed { index, cell -> if (index == intent.index) cell.selected(!cell.isSelected) else cell }
            ViewState.factory.data(content(content.copy(items, items.count { it.isSelected }, true)))
        }
        // Indices are read before deselecting, e.g. cells 0 and 3 selected give DeleteCars([0, 3])
        // with a cleared, non-editing grid and the flag true.
        intent is GridViewEvent.DeleteSelected && content.selectedCount > 0 -> ViewState.factory.dataAndRequests(
            RefreshRecyclerViewState(Union3.second(deselected(content)), true),
            GridRequest.DeleteCars(content.items.indices.filter { content.items[it].isSelected }))
        else -> ViewState.factory.idle()
    }
}

private fun content(content: MyCarsGridViewContent): GridState = RefreshRecyclerViewState(Union3.second(content), false)

/**
 * Clears every cell's selection, zeroes the count and leaves edit mode.
 */
private fun deselected(content: MyCarsGridViewContent) =
    content.copy(content.items.map { it.selected(false) }, 0, false)

private fun com.prilelin.ui.widgets.list.grid.TwoUpCellData.selected(selected: Boolean) =
    copy(imageUrl, title, subtitle, extraText, selected)
