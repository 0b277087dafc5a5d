/*
 * Declares no fields or methods; the class is empty and holds no state.
 */
package com.prilelin.features.prequal.review.presentation;

public final class PrequalApplicantReviewViewModelKt {
}
