/*
 * Turns the monthly-payment intents from the view into Response values by driving one shared
 * OfferBuilder. The initializer splits a single intent stream by intent class, hands each part to
 * its own driver, and merges their outputs back into one response stream. Each driver changes the
 * builder first and then reads the monthly payment section back from its offer form. Responses
 * therefore report the builder's state after the change.
 */
package com.prilelin.features.offer.builder.presentation.monthly

import com.prilelin.api.models.PaymentOption
import com.prilelin.features.offer.builder.domain.OfferBuilder
import com.prilelin.features.offer.builder.entities.OfferForm.MonthlyPaymentSection
import com.prilelin.features.offer.builder.presentation.monthly.OfferBuilderMonthlyView.Intent
import com.prilelin.features.offer.builder.presentation.monthly.OfferBuilderMonthlyView.Intent.SelectNextMonthlyPaymentOption
import com.prilelin.features.offer.builder.presentation.monthly.OfferBuilderMonthlyView.Intent.SelectPreviousMonthlyPaymentOption
import com.prilelin.features.offer.builder.presentation.monthly.OfferBuilderMonthlyView.Intent.SetMonthlyPaymentOption
import io.reactivex.Observable

object OfferBuilderMonthlyDrivers {

    data class Response(
            val updatedMonthlyPaymentOption: PaymentOption
    )

    /**
     * Returns a function so the caller supplies the intent stream. Each of the three intent
     * subtypes reaches exactly one driver, and merge emits responses in the order their intents
     * arrive.
     */
    fun driversInitializer(offerBuilder: OfferBuilder): (Observable<Intent>) -> Observable<Response> = { intentStream ->
        val monthlyPaymentOptionIntentStream = intentStream.ofType(SelectPreviousMonthlyPaymentOption::class.java)
        val monthlyPaymentOptionNextStream = intentStream.ofType(SelectNextMonthlyPaymentOption::class.java)
        val monthlyPaymentOptionSetStream = intentStream.ofType(SetMonthlyPaymentOption::class.java)

        Observable.merge(
                selectNextMonthlyPaymentAmountDriver(monthlyPaymentOptionNextStream, offerBuilder),
                selectPreviousMonthlyPaymentAmountDriver(monthlyPaymentOptionIntentStream, offerBuilder),
                setMonthlyPaymentAmountDriver(monthlyPaymentOptionSetStream, offerBuilder)
        )
    }

    fun setMonthlyPaymentAmountDriver(
            intentStream: Observable<SetMonthlyPaymentOption>,
            offerBuilder: OfferBuilder
    ) : Observable<Response> {
        // The intent's option goes to the builder, but the response carries whatever the builder
        // then holds as selected, not the option from the intent.
        return intentStream.map { setOption ->
            offerBuilder.selectMonthlyPaymentOption(setOption.option)
            // Precondition: after the call, the section must be Data with a selected option.
            // Otherwise the cast or the !! throws inside map, which ends the merged stream with an
            // error.
            val data = (offerBuilder.offerForm.monthlyPaymentSection as MonthlyPaymentSection.Data)
            Response(updatedMonthlyPaymentOption = data.selectedOption!!)
        }
    }

    fun selectNextMonthlyPaymentAmountDriver(
            intentStream: Observable<SelectNextMonthlyPaymentOption>,
            offerBuilder: OfferBuilder
    ) : Observable<Response> {
        return intentStream.map {
            // The intent carries no data, so the builder alone decides which option becomes
            // selected.
            offerBuilder.selectNextMonthlyPaymentOption()
            val data = (offerBuilder.offerForm.monthlyPaymentSection as MonthlyPaymentSection.Data)
            Response(updatedMonthlyPaymentOption = data.selectedOption!!)
        }
    }

    fun selectPreviousMonthlyPaymentAmountDriver(
            intentStream: Observable<SelectPreviousMonthlyPaymentOption>,
            offerBuilder: OfferBuilder
    ) : Observable<Response> {
        return intentStream.map {
            // Uses the same read-back as the other drivers, so the response reflects the selection
            // after stepping back.
            offerBuilder.selectPreviousMonthlyPaymentOption()
            val data = (offerBuilder.offerForm.monthlyPaymentSection as MonthlyPaymentSection.Data)
            Response(updatedMonthlyPaymentOption = data.selectedOption!!)
        }
    }
}
