/*
 * Holds the down-payment screen's display state and the three intents the user can send to change
 * the down payment.
 */
package com.prilelin.features.offer.builder.presentation.downpayment

object OfferBuilderDownPaymentView {
  data class ViewState(
      val apr: Double,
      val formattedApr: String,
      val downPaymentAmount: Double,
      val formattedDownPaymentAmount: String,
      val minDownPaymentAmount: Double,
      val maxPaymentAmount: Double,
      val step: Double
  )

  sealed class Intent {
    /**
     * The set driver reads amount as the requested down payment and passes it to
     * OfferBuilder.setDownPaymentAmount.
     */
    data class SetDownPaymentAmount(val amount: Double) : Intent()
    object IncrementDownPaymentAmount : Intent()
    object DecrementDownPaymentAmount : Intent()
  }
}
