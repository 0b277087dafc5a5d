/*
 * Builds the ReviewTermsViewModel for the refinance flow. provideViewModel resolves three colours
 * and two pairs of strings through the ResourceProvider and packs each group into an ActionValues
 * bundle. It passes these bundles, the repository qualified as @StatefulRefiRepo, the resource
 * provider and the analytics tracker to a new ReviewTermsFragmentViewModel. The class keeps no
 * state, and provideViewModel is static, so callers never need INSTANCE.
 */
package com.prilelin.features.refi.di.refiscoped;

import com.prilelin.R;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.resources.ResourceProvider;
import com.prilelin.features.refi.data.RefinanceRepo;
import com.prilelin.features.refi.terms.review.ReviewTermsFragmentViewModel;
import com.prilelin.features.refi.terms.review.ReviewTermsViewModel;

public final class RefiReviewTermsModule {

    public static final RefiReviewTermsModule INSTANCE = new RefiReviewTermsModule();

    private RefiReviewTermsModule() {

    }

    /**
     * Resources are resolved on each call, so every view model gets the values current when it is
     * created.
     */
    public static final ReviewTermsViewModel provideViewModel(
            @StatefulRefiRepo RefinanceRepo refinanceRepo,
            ResourceProvider resourceProvider,
            AnalyticsTracker analyticsHub
    ) {
        // Colour bundle in the order create takes it: accent for the first action, error for the
        // second, then cool grey. The two text bundles below use the same accept-then-cancel
        // order.
        ReviewTermsFragmentViewModel.ActionValues colorValues =
                ReviewTermsFragmentViewModel.ActionValues.Companion.create(
                        resourceProvider.getColor(R.color.brand_accent),
                        resourceProvider.getColor(R.color.blinker_error),
                        resourceProvider.getColor(R.color.blinker_grey_cool)
                );
        ReviewTermsFragmentViewModel.ActionValues pendingTextValues =
                ReviewTermsFragmentViewModel.ActionValues.Companion.create(
                        resourceProvider.getString(R.string.refinance_review_terms_accept),
                        resourceProvider.getString(R.string.refinance_review_terms_cancel),
                        ""
                );
        ReviewTermsFragmentViewModel.ActionValues resultTextValues =
                ReviewTermsFragmentViewModel.ActionValues.Companion.create(
                        resourceProvider.getString(R.string.refinance_review_terms_accepted),
                        resourceProvider.getString(R.string.refinance_review_terms_canceled),
                        ""
                );

        // Argument order must match the constructor: colours, pending texts, then result texts.
        // The two text bundles share a type, so swapping them would still compile.
        return new ReviewTermsFragmentViewModel(
                refinanceRepo,
                colorValues,
                pendingTextValues,
                resultTextValues,
                resourceProvider,
                analyticsHub
        );
    }
}
