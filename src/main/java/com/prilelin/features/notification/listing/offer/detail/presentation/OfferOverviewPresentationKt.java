/*
 * Declares an empty final class with no fields or methods.
 */
package com.prilelin.features.notification.listing.offer.detail.presentation;

public final class OfferOverviewPresentationKt {
}
