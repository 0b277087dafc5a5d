/*
 * Builds AnalyticsEvent values for the steps of the prequalification flow, each with a fixed event
 * name. Every event carries a transaction type taken from PrequalMode: BuyingPower maps to
 * "purchase_finance" and Refinance to "refinance". Some events add the applicant role or a
 * co-applicant flag. The object holds no state, so each call returns a new event that the caller
 * is responsible for sending.
 */
package com.prilelin.features.prequal.data

import com.prilelin.analytics.event.AnalyticsEvent
import com.prilelin.api.models.ApplicantType
import com.prilelin.api.models.ApplicantType.Co
import com.prilelin.api.models.ApplicantType.Primary
import com.prilelin.features.prequal.PrequalMode
import com.prilelin.features.prequal.PrequalMode.BuyingPower
import com.prilelin.features.prequal.PrequalMode.Refinance

object PrequalAnalyticsEvents {

  /**
   * Holds both parameter keys (TRANSACTION_TYPE, HAS_CO_APP, APPLICANT) and the string values sent
   * for them. Changing any of these strings changes what is reported for every event that uses it.
   */
  object Params {
    const val TRANSACTION_TYPE = "transactionType"
    /**
     * This key contains a space, unlike the other keys, so it must be matched exactly as written.
     */
    const val HAS_CO_APP = "has coapp"
    const val APPLICANT = "applicant"
    const val PURCHASE = "purchase_finance"
    const val REFINANCE = "refinance"
    const val PRIMARY = "primary"
    const val CO = "co"

  }

  /**
   * Reports the mode together with whether a co-applicant is present. The Boolean is sent as the
   * text "true" or "false".
   */
  fun prequalSoftPullSubmit(mode: PrequalMode, hasCoapp: Boolean): AnalyticsEvent = AnalyticsEvent(
    "prequal soft pull submit",
    Params.TRANSACTION_TYPE to when (mode) {
      BuyingPower -> Params.PURCHASE
      Refinance -> Params.REFINANCE
    },
    Params.HAS_CO_APP to hasCoapp.toString().toLowerCase()
  )

  fun prequalWhyAddCoapp(mode: PrequalMode): AnalyticsEvent = AnalyticsEvent(
    "prequal why add coapp",
    Params.TRANSACTION_TYPE to when (mode) {
      BuyingPower -> Params.PURCHASE
      Refinance -> Params.REFINANCE
    }
  )

  fun prequalStart(mode: PrequalMode): AnalyticsEvent = AnalyticsEvent(
    "prequal start",
    Params.TRANSACTION_TYPE to when (mode) {
      BuyingPower -> Params.PURCHASE
      Refinance -> Params.REFINANCE
    }
  )

  fun prequalExit(mode: PrequalMode): AnalyticsEvent = AnalyticsEvent(
    "prequal exit",
    Params.TRANSACTION_TYPE to when (mode) {
      BuyingPower -> Params.PURCHASE
      Refinance -> Params.REFINANCE
    }
  )

  fun prequalPreapproved(mode: PrequalMode): AnalyticsEvent = AnalyticsEvent(
    "prequal preapproved",
    Params.TRANSACTION_TYPE to when (mode) {
      BuyingPower -> Params.PURCHASE
      Refinance -> Params.REFINANCE
    }
  )

  fun prequalDeclined(mode: PrequalMode): AnalyticsEvent = AnalyticsEvent(
    "prequal declined",
    Params.TRANSACTION_TYPE to when (mode) {
      BuyingPower -> Params.PURCHASE
      Refinance -> Params.REFINANCE
    }
  )

  fun prequalPending(mode: PrequalMode): AnalyticsEvent = AnalyticsEvent(
    "prequal pending",
    Params.TRANSACTION_TYPE to when (mode) {
      BuyingPower -> Params.PURCHASE
      Refinance -> Params.REFINANCE
    }
  )

  /**
   * The event name ("prequal remove coapp") is worded differently from the function name, so
   * search by the name string when matching dashboards.
   */
  fun prequalCoAppRemoved(mode: PrequalMode): AnalyticsEvent = AnalyticsEvent(
    "prequal remove coapp",
    Params.TRANSACTION_TYPE to when (mode) {
      BuyingPower -> Params.PURCHASE
      Refinance -> Params.REFINANCE
    }
  )

  /**
   * Sent as "prequal add coapp", not as a name mentioning review.
   */
  fun prequalReviewAddCoAppTapped(mode: PrequalMode): AnalyticsEvent = AnalyticsEvent(
    "prequal add coapp",
    Params.TRANSACTION_TYPE to when (mode) {
      BuyingPower -> Params.PURCHASE
      Refinance -> Params.REFINANCE
    }
  )

  /**
   * Adds an "applicant" parameter: Primary is sent as "primary" and Co as "co". That when must
   * also cover every ApplicantType value.
   */
  fun prequalReviewEditInfo(
    mode: PrequalMode,
    applicantType: ApplicantType
  ): AnalyticsEvent = AnalyticsEvent(
    "prequal edit",
    Params.TRANSACTION_TYPE to when (mode) {
      BuyingPower -> Params.PURCHASE
      Refinance -> Params.REFINANCE
    },
    Params.APPLICANT to when (applicantType) {
      Primary -> Params.PRIMARY
      Co -> Params.CO
    }
  )

  /**
   * Same parameter shape as prequalReviewEditInfo, differing only in the event name.
   */
  fun prequalPersonalInfoAdded(
    mode: PrequalMode,
    applicantType: ApplicantType
  ): AnalyticsEvent = AnalyticsEvent(
    "prequal personal info",
    Params.TRANSACTION_TYPE to when (mode) {
      BuyingPower -> Params.PURCHASE
      Refinance -> Params.REFINANCE
    },
    Params.APPLICANT to when (applicantType) {
      Primary -> Params.PRIMARY
      Co -> Params.CO
    }
  )

  fun prequalSsnAdded(
    mode: PrequalMode,
    applicantType: ApplicantType
  ): AnalyticsEvent = AnalyticsEvent(
    "prequal ssn added",
    Params.TRANSACTION_TYPE to when (mode) {
      BuyingPower -> Params.PURCHASE
      Refinance -> Params.REFINANCE
    },
    Params.APPLICANT to when (applicantType) {
      Primary -> Params.PRIMARY
      Co -> Params.CO
    }
  )

  /**
   * Same parameter shape as prequalSoftPullSubmit, but for the review-screen submit. For example,
   * Refinance with a co-applicant yields transactionType "refinance" and "has coapp" "true".
   */
  fun prequalReviewSubmit(mode: PrequalMode, hasCoApp: Boolean): AnalyticsEvent = AnalyticsEvent(
    "prequal review submit",
    Params.TRANSACTION_TYPE to when (mode) {
      BuyingPower -> Params.PURCHASE
      Refinance -> Params.REFINANCE
    },
    Params.HAS_CO_APP to hasCoApp.toString().toLowerCase()
  )

}
