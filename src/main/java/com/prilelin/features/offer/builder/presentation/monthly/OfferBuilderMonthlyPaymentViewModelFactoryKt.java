package com.prilelin.features.offer.builder.presentation.monthly;

/**
 * Empty final class; it holds no state and defines no behavior.
 */
public final class OfferBuilderMonthlyPaymentViewModelFactoryKt {
}
