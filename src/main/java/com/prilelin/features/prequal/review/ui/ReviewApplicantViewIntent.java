/*
 * Closed set of the twelve user actions the applicant review screen can send, the intent type of
 * the view model injected into ApplicantReviewFragment. None carries data: each is a singleton, so
 * a handler tells them apart by type alone and the screen's state must supply any detail an action
 * needs.
 */
package com.prilelin.features.prequal.review.ui;

public abstract class ReviewApplicantViewIntent {
    /**
     * Private, so only the nested classes below can extend the type and a handler can match every
     * case.
     */
    private ReviewApplicantViewIntent() {
    }

    public static final class SubmitClicked extends ReviewApplicantViewIntent {
        /**
         * Each intent exposes its one shared INSTANCE; its private constructor stops any other
         * instance, so comparing with == against INSTANCE is reliable.
         */
        public static final ReviewApplicantViewIntent.SubmitClicked INSTANCE = new ReviewApplicantViewIntent.SubmitClicked();

        private SubmitClicked() {
            super();
        }
    }

    public static final class AddCoApplicantClicked extends ReviewApplicantViewIntent {
        public static final ReviewApplicantViewIntent.AddCoApplicantClicked INSTANCE = new ReviewApplicantViewIntent.AddCoApplicantClicked();

        private AddCoApplicantClicked() {
            super();
        }
    }

    /**
     * A single combined action for the co-applicant, kept apart from the separate edit and remove
     * intents below, so handlers must treat all three as distinct cases.
     */
    public static final class EditOrRemoveCoApplicantClicked extends ReviewApplicantViewIntent {
        public static final ReviewApplicantViewIntent.EditOrRemoveCoApplicantClicked INSTANCE = new ReviewApplicantViewIntent.EditOrRemoveCoApplicantClicked();

        private EditOrRemoveCoApplicantClicked() {
            super();
        }
    }

    public static final class EditPrimaryApplicantClicked extends ReviewApplicantViewIntent {
        public static final ReviewApplicantViewIntent.EditPrimaryApplicantClicked INSTANCE = new ReviewApplicantViewIntent.EditPrimaryApplicantClicked();

        private EditPrimaryApplicantClicked() {
            super();
        }
    }

    /**
     * Carries no parameters, so whatever it reloads is decided entirely by the view model's
     * current state.
     */
    public static final class Refresh extends ReviewApplicantViewIntent {
        public static final ReviewApplicantViewIntent.Refresh INSTANCE = new ReviewApplicantViewIntent.Refresh();

        private Refresh() {
            super();
        }
    }

    public static final class RemoveCoApplicantClicked extends ReviewApplicantViewIntent {
        public static final ReviewApplicantViewIntent.RemoveCoApplicantClicked INSTANCE = new ReviewApplicantViewIntent.RemoveCoApplicantClicked();

        private RemoveCoApplicantClicked() {
            super();
        }
    }

    public static final class EditCoApplicantClicked extends ReviewApplicantViewIntent {
        public static final ReviewApplicantViewIntent.EditCoApplicantClicked INSTANCE = new ReviewApplicantViewIntent.EditCoApplicantClicked();

        private EditCoApplicantClicked() {
            super();
        }
    }

    /**
     * Like every intent here it holds no reference to the applicant concerned; which edit or
     * remove choice it cancels must come from elsewhere.
     */
    public static final class CancelEditOrRemoveApplicantClicked extends ReviewApplicantViewIntent {
        public static final ReviewApplicantViewIntent.CancelEditOrRemoveApplicantClicked INSTANCE = new ReviewApplicantViewIntent.CancelEditOrRemoveApplicantClicked();

        private CancelEditOrRemoveApplicantClicked() {
            super();
        }
    }

    public static final class WhyAddCoApplicantClicked extends ReviewApplicantViewIntent {
        public static final ReviewApplicantViewIntent.WhyAddCoApplicantClicked INSTANCE = new ReviewApplicantViewIntent.WhyAddCoApplicantClicked();

        private WhyAddCoApplicantClicked() {
            super();
        }
    }

    public static final class BackClicked extends ReviewApplicantViewIntent {
        public static final ReviewApplicantViewIntent.BackClicked INSTANCE = new ReviewApplicantViewIntent.BackClicked();

        private BackClicked() {
            super();
        }
    }

    public static final class DialogDismissed extends ReviewApplicantViewIntent {
        public static final ReviewApplicantViewIntent.DialogDismissed INSTANCE = new ReviewApplicantViewIntent.DialogDismissed();

        private DialogDismissed() {
            super();
        }
    }

    /**
     * Has the same shape as every other intent, with no payload such as a timestamp or flag; any
     * record of the consent has to come from the handler.
     */
    public static final class ConsentToSoftPullClicked extends ReviewApplicantViewIntent {
        public static final ReviewApplicantViewIntent.ConsentToSoftPullClicked INSTANCE = new ReviewApplicantViewIntent.ConsentToSoftPullClicked();

        private ConsentToSoftPullClicked() {
            super();
        }
    }
}
