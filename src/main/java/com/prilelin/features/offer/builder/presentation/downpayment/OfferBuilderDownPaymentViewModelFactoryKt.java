/*
 * Declares an empty final class with no fields or methods.
 */
package com.prilelin.features.offer.builder.presentation.downpayment;

public final class OfferBuilderDownPaymentViewModelFactoryKt {
}
