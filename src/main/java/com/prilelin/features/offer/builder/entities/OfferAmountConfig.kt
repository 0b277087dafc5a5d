/*
 * Groups an offer's current amount with its minimum, maximum and step.
 */
package com.prilelin.features.offer.builder.entities

data class OfferAmountConfig(
  val currentOfferAmount: Double,
  val minOfferAmount: Double,
  val maxOfferAmount: Double,
  val step: Double
)
