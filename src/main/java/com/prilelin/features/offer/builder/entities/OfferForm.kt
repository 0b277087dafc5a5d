/*
 * Models the offer form as immutable data. Each section is a nested type, and the down-payment and
 * monthly sections are either Empty or hold their options plus a nullable choice.
 */
package com.prilelin.features.offer.builder.entities

import com.prilelin.api.models.DownPaymentOptions
import com.prilelin.api.models.Listing
import com.prilelin.api.models.MonthlyPaymentOptions
import com.prilelin.api.models.OfferOptions
import com.prilelin.api.models.PaymentOption

/**
 * Holds the state of an offer form: the listing, the offer options, the data of each section and the current step.
 */
data class OfferForm(
  val listing: Listing,
  val offerType: OfferType,
  val offerOptions: OfferOptions,
  val amountSection: AmountSection,
  val downPaymentSection: DownPaymentSection,
  val monthlyPaymentSection: MonthlyPaymentSection,
  val currentSection: Section,
  val currentStep: Int,
  val totalSteps: Int
) {

  enum class Section {
    Amount, DownPayment, Monthly
  }

  /**
   * amount is nullable, so it can be absent while amountConfig still holds the limits.
   */
  data class AmountSection(
    val amountConfig: OfferAmountConfig,
    val amount: Double?
  )

  /**
   * Empty has no options, so callers must match it before reading Data fields.
   */
  sealed class DownPaymentSection {
    object Empty : DownPaymentSection()
    data class Data(
      val downPaymentOptions: DownPaymentOptions,
      val downPaymentAmount: Double?,
      val apr: Double?
    ) : DownPaymentSection()
  }

  sealed class MonthlyPaymentSection {
    object Empty : MonthlyPaymentSection()
    data class Data(
      val monthlyPaymentOptions: MonthlyPaymentOptions,
      val selectedOption: PaymentOption?
    ) : MonthlyPaymentSection()
  }

  /**
   * Declared in the class body, so it is excluded from the data class's equals, hashCode, copy and
   * toString.
   */
  val listingId = listing.id
}
