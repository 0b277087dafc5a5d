/*
 * Offer kinds. getOfferType returns Finance only when down and payment are both set.
 */
package com.prilelin.features.offer.builder.entities;

public enum OfferType {
    Cash,
    Finance
}
