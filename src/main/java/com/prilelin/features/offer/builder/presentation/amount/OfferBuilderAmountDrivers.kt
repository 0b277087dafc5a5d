/*
 * Turns a stream of amount intents from the view into responses that carry the offer amount after
 * each change. The incoming stream is split by intent type, each kind calls one mutating method on
 * the shared OfferBuilder, and the three resulting streams are merged back into one. Every
 * response reads the amount from the builder's form after the call, so the builder holds the state
 * and the responses only report it.
 */
package com.prilelin.features.offer.builder.presentation.amount

import com.prilelin.features.offer.builder.domain.OfferBuilder
import com.prilelin.features.offer.builder.domain.OfferBuilder.UpdateAmountSectionResult
import com.prilelin.features.offer.builder.presentation.amount.OfferBuilderAmountView.Intent.DecrementAmount
import com.prilelin.features.offer.builder.presentation.amount.OfferBuilderAmountView.Intent.IncrementAmount
import com.prilelin.features.offer.builder.presentation.amount.OfferBuilderAmountView.Intent.SetAmount
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType

object OfferBuilderAmountDrivers {

  /**
   * The returned function subscribes to the intent stream once per intent type through ofType, and
   * merge forwards each response as soon as its builder call completes.
   */
  fun driversInitializer(
      offerBuilder: OfferBuilder
  ): (Observable<OfferBuilderAmountView.Intent>) -> Observable<Response> = {

    val setAmountIntents = it.ofType<SetAmount>()

    val incrementAmountIntents = it.ofType<IncrementAmount>()

    val decrementAmountIntents = it.ofType<DecrementAmount>()

    Observable.merge(
        setAmountDriver(setAmountIntents, offerBuilder),
        incrementAmountDriver(incrementAmountIntents, offerBuilder),
        decrementAmountDriver(decrementAmountIntents, offerBuilder))
  }

  private fun setAmountDriver(
      setAmountIntents: Observable<SetAmount>,
      builder: OfferBuilder): Observable<Response> = setAmountIntents
      .map { intent ->
        val result = builder.setOfferAmount(intent.amount)
        driverResultForUpdatedAmountResult(result, builder)
      }

  private fun incrementAmountDriver(
      incrementAmountIntents: Observable<IncrementAmount>,
      builder: OfferBuilder): Observable<Response> = incrementAmountIntents
      .map {
        val result = builder.incrementOfferAmount()
        driverResultForUpdatedAmountResult(result, builder)
      }

  private fun decrementAmountDriver(
      decrementAmountIntents: Observable<DecrementAmount>,
      builder: OfferBuilder): Observable<Response> = decrementAmountIntents
      .map {
        val result = builder.decrementOfferAmount()
        driverResultForUpdatedAmountResult(result, builder)
      }

  data class Response(val updatedAmount: Double)

  /**
   * Both result branches build the same response from the form's current amount, so whether the
   * update succeeded is not passed on; a null amount in the form throws at the non-null assertion.
   */
  private fun driverResultForUpdatedAmountResult(result: UpdateAmountSectionResult,
      builder: OfferBuilder): Response {
    return when (result) {
      is UpdateAmountSectionResult.Success -> Response(
          builder.offerForm.amountSection.amount!!)
      is UpdateAmountSectionResult.Failure -> Response(
          builder.offerForm.amountSection.amount!!)
    }
  }

}
