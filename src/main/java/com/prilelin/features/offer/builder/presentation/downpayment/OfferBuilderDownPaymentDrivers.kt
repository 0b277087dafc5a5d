/*
 * Converts the down-payment screen's intent stream into a stream of Response values. It splits the
 * intents by type, and each of the three drivers calls its own method on the shared OfferBuilder.
 * Each driver then reads back the builder's down-payment section, so a Response reports the form
 * as it stands after that call. All drivers mutate the same OfferBuilder, and their outputs are
 * merged into one stream that the state reducer folds into the ViewState.
 */
package com.prilelin.features.offer.builder.presentation.downpayment

import com.prilelin.features.offer.builder.domain.OfferBuilder
import com.prilelin.features.offer.builder.entities.OfferForm
import io.reactivex.Observable

object OfferBuilderDownPaymentDrivers {
  data class Response(
      val updatedDownPaymentAmount: Double,
      val updatedApr: Double
  )

  /**
   * Returns a function rather than a stream, so wiring waits until the caller passes in the intent
   * stream; each ofType below subscribes to that stream separately, once per driver.
   */
  fun driversInitializer(offerBuilder: OfferBuilder): (Observable<OfferBuilderDownPaymentView.Intent>) -> Observable<Response> {

    return { viewIntentStream: Observable<OfferBuilderDownPaymentView.Intent> ->
      val driverStreams = arrayListOf<Observable<Response>>()

      val setDownPaymentAmountStream =
          viewIntentStream
              .ofType(OfferBuilderDownPaymentView.Intent.SetDownPaymentAmount::class.java)

      driverStreams.add(setDownPaymentDriver(setDownPaymentAmountStream, offerBuilder))

      val incrementDownPaymentAmountStream =
          viewIntentStream
              .ofType(OfferBuilderDownPaymentView.Intent.IncrementDownPaymentAmount::class.java)

      driverStreams.add(
          incrementDownPaymentDriver(
              incrementDownPaymentAmountStream,
              offerBuilder
          )
      )

      val decrementDownPaymentAmountStream =
          viewIntentStream
              .ofType(OfferBuilderDownPaymentView.Intent.DecrementDownPaymentAmount::class.java)

      driverStreams.add(
          decrementDownPaymentDriver(
              decrementDownPaymentAmountStream,
              offerBuilder
          )
      )

      // Responses are interleaved in the order the drivers emit them; an error from any driver,
      // such as the Failure throw below, ends the merged stream.
      Observable.merge(driverStreams)
    }
  }

  private fun setDownPaymentDriver(
      viewIntentStream: Observable<OfferBuilderDownPaymentView.Intent.SetDownPaymentAmount>,
      offerBuilder: OfferBuilder
  ): Observable<Response> =
      viewIntentStream.map { (intendedDownPaymentAmount) ->
        val setDownPaymentResult =
            offerBuilder
                .setDownPaymentAmount(intendedDownPaymentAmount)

        // Throwing inside map makes RxJava emit onError; the message carries the requested amount,
        // the result and the form.
        if (setDownPaymentResult is OfferBuilder.UpdateDownPaymentSectionResult.Failure) {
          throw Exception(
              "failed setting down payment to $intendedDownPaymentAmount, " +
                  "result: $setDownPaymentResult, offerForm: ${offerBuilder.offerForm}"
          )
        }

        // The cast and the two !! below assume a successful update leaves a Data section with
        // non-null apr and amount; otherwise they throw, which also ends the stream.
        val updatedDownPaymentSection =
            offerBuilder
                .offerForm
                .downPaymentSection as OfferForm.DownPaymentSection.Data

        return@map Response(
            updatedApr = updatedDownPaymentSection.apr!!,
            updatedDownPaymentAmount = updatedDownPaymentSection.downPaymentAmount!!
        )
      }

  private fun incrementDownPaymentDriver(
      viewIntentStream:
      Observable<OfferBuilderDownPaymentView.Intent.IncrementDownPaymentAmount>,
      offerBuilder: OfferBuilder
  ): Observable<Response> =
      viewIntentStream.map {

        // No result is checked here; the response reports whatever the form holds after the call,
        // even if the amount did not change.
        offerBuilder.incrementDownPaymentAmount()

        val updatedDownPaymentSection =
            offerBuilder
                .offerForm
                .downPaymentSection as OfferForm.DownPaymentSection.Data

        Response(
            updatedApr = updatedDownPaymentSection.apr!!,
            updatedDownPaymentAmount = updatedDownPaymentSection.downPaymentAmount!!
        )
      }

  private fun decrementDownPaymentDriver(
      viewIntentStream:
      Observable<OfferBuilderDownPaymentView.Intent.DecrementDownPaymentAmount>,
      offerBuilder: OfferBuilder
  ): Observable<Response> =
      viewIntentStream.map {

        // As with increment, the response reads the form after the call, whatever the call
        // returned.
        offerBuilder.decrementDownPaymentAmount()

        val updatedDownPaymentSection =
            offerBuilder
                .offerForm
                .downPaymentSection as OfferForm.DownPaymentSection.Data

        Response(
            updatedApr = updatedDownPaymentSection.apr!!,
            updatedDownPaymentAmount = updatedDownPaymentSection.downPaymentAmount!!
        )
      }
}
