/*
 * Defines the view intents for the applicant overview screen: a refresh and a click on either the
 * primary or the co-applicant. Each intent is a stateless singleton reached through its INSTANCE
 * field, so intents can be compared by identity. Nothing in this document consumes them.
 */
package com.prilelin.features.todos.overview.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ApplicantOverviewViewIntent {
    private ApplicantOverviewViewIntent() {
    }

    /**
     * Nested subclasses reach the private constructor through this overload by passing null for
     * the marker, which is never read.
     */
    public ApplicantOverviewViewIntent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Refresh extends ApplicantOverviewViewIntent {
        public static final Refresh INSTANCE = new Refresh();

        private Refresh() {
            super(null);
        }
    }

    public static final class OnPrimaryApplicantClicked extends ApplicantOverviewViewIntent {
        public static final OnPrimaryApplicantClicked INSTANCE = new OnPrimaryApplicantClicked();

        private OnPrimaryApplicantClicked() {
            super(null);
        }
    }

    public static final class OnCoApplicantClicked extends ApplicantOverviewViewIntent {
        public static final OnCoApplicantClicked INSTANCE = new OnCoApplicantClicked();

        private OnCoApplicantClicked() {
            super(null);
        }
    }
}
