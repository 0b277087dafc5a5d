/*
 * Closed set of offer-authorization requests: track analytics, navigate, fetch data, or submit
 * authorization choices.
 */
package com.prilelin.features.todos.details.offerauthorize.presentation

import com.prilelin.analytics.event.AnalyticsEvent

sealed class OfferAuthorizeRequest {
  data class TrackAnalyticsEvent(val event: AnalyticsEvent) : OfferAuthorizeRequest()
  data class Navigation(val command: OfferAuthorizeNavCommand) : OfferAuthorizeRequest()
  object FetchData : OfferAuthorizeRequest()
  /**
   * Hard-pull and disclosure answers may be null; ACH agreement is always given.
   */
  data class SubmitAuthorization(
      val agreeWithAch: Boolean,
      val authorizeHardPull: Boolean?,
      val disclosuresAccepted: Boolean?) : OfferAuthorizeRequest()
}
