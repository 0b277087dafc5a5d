/*
 * Reduces view intents and driver responses into the amount view state. Intents go to the identity
 * reducer from Reducers, responses rewrite the amount, and any other input throws with the input
 * and the current state in its message.
 */
package com.prilelin.features.offer.builder.presentation.amount

import com.prilelin.features.offer.builder.presentation.amount.OfferBuilderAmountDrivers.Response
import com.prilelin.mvi.reducer.Reducers
import com.prilelin.util.Helpers

object OfferBuilderAmountStateReducer {
  fun stateReducer(): (OfferBuilderAmountView.ViewState, Any) -> OfferBuilderAmountView.ViewState {
    val intentReducer = Reducers.identity<OfferBuilderAmountView.Intent, OfferBuilderAmountView.ViewState>()

    return { currentState, stateInput ->
      when (stateInput) {
        is OfferBuilderAmountView.Intent -> intentReducer(currentState, stateInput)
        is Response -> reduceDriverResponse(currentState, stateInput)
        else -> throw Exception("unknown input: $stateInput, currentState: $currentState")
      }
    }
  }

  private fun reduceDriverResponse(state: OfferBuilderAmountView.ViewState,
      response: Response): OfferBuilderAmountView.ViewState {
    val updatedAmount = response.updatedAmount
    val formattedAmount = Helpers.currencyStringNoCents(response.updatedAmount)
    // Only the amount and its display string change; the minimum, maximum and step are kept from
    // the current state.
    val updatedOfferAmountConfig = state.offerAmountConfig.copy(
        formattedAmount = formattedAmount,
        amount = updatedAmount
    )

    return state.copy(offerAmountConfig = updatedOfferAmountConfig)
  }
}
