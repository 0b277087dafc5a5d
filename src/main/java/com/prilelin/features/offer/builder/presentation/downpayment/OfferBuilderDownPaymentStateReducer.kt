/*
 * Builds the down-payment screen's reducer. It folds both view intents and driver Responses into
 * the ViewState. Intents go to the reducer from Reducers.identity, and Responses replace the rate
 * and amount together with their formatted text. Any other input throws.
 */
package com.prilelin.features.offer.builder.presentation.downpayment

import com.prilelin.mvi.reducer.Reducers
import com.prilelin.util.FormatUtils

object OfferBuilderDownPaymentStateReducer {
  fun stateReducer():
      (OfferBuilderDownPaymentView.ViewState, Any) -> OfferBuilderDownPaymentView.ViewState {
    val intentsReducer = Reducers.identity<OfferBuilderDownPaymentView.Intent, OfferBuilderDownPaymentView.ViewState>()
    return { currentState: OfferBuilderDownPaymentView.ViewState, input: Any ->

        when (input) {
          is OfferBuilderDownPaymentView.Intent -> {
            intentsReducer(currentState, input)
          }
          is OfferBuilderDownPaymentDrivers.Response -> {
            currentState.reduceDriverResponse(input)
          }
          else -> {
            // Any other input type fails the fold, and the message includes the input and the
            // current state.
            throw Exception("unknown input: $input, currentState: $currentState")
          }
        }
      }
  }

  /**
   * The APR is divided by 100 before it is formatted, so an updatedApr of 4.5 is passed to
   * formatPercent as 0.045. copy keeps min, max and step unchanged.
   */
  private fun OfferBuilderDownPaymentView.ViewState.reduceDriverResponse(
      driverResponse: OfferBuilderDownPaymentDrivers.Response
  ):
      OfferBuilderDownPaymentView.ViewState =
      this.copy(
          apr = driverResponse.updatedApr,
          formattedApr = FormatUtils.formatPercent(driverResponse.updatedApr / 100),
          downPaymentAmount = driverResponse.updatedDownPaymentAmount,
          formattedDownPaymentAmount = FormatUtils.formatCurrency(driverResponse.updatedDownPaymentAmount)
      )
}
