/*
 * Declares the intents the monthly payment screen emits and the state it renders.
 */
package com.prilelin.features.offer.builder.presentation.monthly

import com.prilelin.api.models.MonthlyPaymentOptions
import com.prilelin.api.models.PaymentOption

object OfferBuilderMonthlyView {
    /**
     * The class is sealed, so these three subtypes are the only intents. The drivers route each
     * one by its class.
     */
    sealed class Intent {
        object SelectPreviousMonthlyPaymentOption : Intent()
        object SelectNextMonthlyPaymentOption : Intent()
        data class SetMonthlyPaymentOption(val option: PaymentOption): Intent()
    }

    /**
     * selectedMonthlyPaymentAmountFormatted holds the currency text of selectedPaymentOption's
     * payment, which the reducer keeps in step.
     */
    data class ViewState(
            val selectedPaymentOption: PaymentOption,
            val allPaymentOptions: MonthlyPaymentOptions,
            val selectedMonthlyPaymentAmountFormatted: String
    )
}
