/*
 * Injection entry points that fill the review activity's or the review fragment's dependencies.
 */
package com.prilelin.features.offer.review;

public interface OfferReviewComponent {
   void inject(OfferReviewActivity activity);

   void inject(OfferReviewFragment fragment);
}
