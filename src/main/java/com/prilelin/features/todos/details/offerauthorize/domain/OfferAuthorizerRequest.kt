/*
 * Holds the consent flags sent when authorizing an offer; two of them may be null.
 */
package com.prilelin.features.todos.details.offerauthorize.domain

data class OfferAuthorizerRequest(
    val agreeWithAch: Boolean,
    val authorizeHardPull: Boolean?,
    val disclosuresAccepted: Boolean?
)
