/*
 * Names ReviewTermsFragment through one abstract method and holds no fields or logic.
 */
package com.prilelin.features.main;

import com.prilelin.features.refi.terms.review.ReviewTermsFragment;

public abstract class RefiReviewTermsFragmentsModule {
    public abstract ReviewTermsFragment provideReviewTermsFragment();
}
