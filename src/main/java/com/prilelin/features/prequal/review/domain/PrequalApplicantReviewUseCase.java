/*
 * Review-step use case typed as the project's ViewModel over PrequalReviewResponse and
 * PrequalReviewRequest. It adds no members of its own.
 */
package com.prilelin.features.prequal.review.domain;

import com.prilelin.features.prequal.review.data.PrequalReviewRequest;
import com.prilelin.features.prequal.review.data.PrequalReviewResponse;
import com.prilelin.mvi.base.ViewModel;

public interface PrequalApplicantReviewUseCase extends ViewModel<PrequalReviewResponse, PrequalReviewRequest> {
}
