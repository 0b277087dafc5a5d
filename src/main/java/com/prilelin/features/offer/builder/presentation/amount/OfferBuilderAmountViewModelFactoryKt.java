/*
 * Declares an empty final class with no fields or methods.
 */
package com.prilelin.features.offer.builder.presentation.amount;

public final class OfferBuilderAmountViewModelFactoryKt {
}
