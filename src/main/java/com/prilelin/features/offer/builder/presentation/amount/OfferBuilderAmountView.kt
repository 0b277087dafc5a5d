/*
 * Declares the amount screen's view state and the intents the view sends to the drivers and the
 * reducer.
 */
package com.prilelin.features.offer.builder.presentation.amount

object OfferBuilderAmountView {

  data class ViewState(
      val offerAmountConfig: FormattedOfferAmountConfig,
      val formattedCarValues: FormattedCarValues)
  {

    /**
     * Keeps the numeric amount next to its display string; the reducer updates both together.
     */
    data class FormattedOfferAmountConfig(
        val formattedAmount: String,
        val amount: Double,
        val minAmount: Double,
        val maxAmount: Double,
        val stepIncrement: Double)

    data class FormattedCarValues(
        val tradeIn: String,
        val privateParty: String,
        val retail: String)
  }

  sealed class Intent {
    data class SetAmount(val amount: Double) : Intent()

    object IncrementAmount : Intent()

    object DecrementAmount : Intent()
  }
}
