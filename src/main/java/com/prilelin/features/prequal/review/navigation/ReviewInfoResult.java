/*
 * Closed set of outcomes a review screen can report back to its flow: a success carrying data, or
 * one of four data-free outcomes for rejection, editing either applicant, or cancelling.
 */
package com.prilelin.features.prequal.review.navigation;

import com.prilelin.features.prequal.navigation.BuyingPowerSuccess;
import com.prilelin.features.prequal.navigation.RefiSuccess;

import io.andyfox.unions.Union2;

public abstract class ReviewInfoResult {
    /**
     * The private constructor lets only the nested classes extend this type, so code handling a
     * result can cover the five cases exhaustively.
     */
    private ReviewInfoResult() {
    }

    public static final class Success extends ReviewInfoResult {
        /**
         * Holds exactly one of the two success kinds, a RefiSuccess or a BuyingPowerSuccess, as a
         * two-way union.
         */
        private final Union2<RefiSuccess, BuyingPowerSuccess> result;

        public final Union2<RefiSuccess, BuyingPowerSuccess> getResult() {
            return this.result;
        }

        public Success(Union2<RefiSuccess, BuyingPowerSuccess> result) {
            super();
            this.result = result;
        }
    }

    public static final class Rejected extends ReviewInfoResult {
        /**
         * With the constructor private, INSTANCE is the only Rejected object, and the same holds
         * for the other data-free outcomes, so they can be compared by identity.
         */
        public static final ReviewInfoResult.Rejected INSTANCE = new ReviewInfoResult.Rejected();

        private Rejected() {
            super();
        }
    }

    public static final class EditPrimaryApplicant extends ReviewInfoResult {
        public static final ReviewInfoResult.EditPrimaryApplicant INSTANCE = new ReviewInfoResult.EditPrimaryApplicant();

        private EditPrimaryApplicant() {
            super();
        }
    }

    public static final class EditCoApplicant extends ReviewInfoResult {
        public static final ReviewInfoResult.EditCoApplicant INSTANCE = new ReviewInfoResult.EditCoApplicant();

        private EditCoApplicant() {
            super();
        }
    }

    public static final class Cancelled extends ReviewInfoResult {
        public static final ReviewInfoResult.Cancelled INSTANCE = new ReviewInfoResult.Cancelled();

        private Cancelled() {
            super();
        }
    }
}
