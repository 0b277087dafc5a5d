/*
 * Defines the closed set of user actions the prequal intro screen can emit. The only subclasses
 * are four stateless singletons, so callers match by type or identity, since no intent carries any
 * data.
 */
package com.prilelin.features.prequal.intro.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PrequalIntroIntent {
    private PrequalIntroIntent() {
    }

    public static final class BackClicked extends PrequalIntroIntent {
        public static final BackClicked INSTANCE = new BackClicked();

        private BackClicked() {
            super(null);
        }
    }

    public static final class CoAppDialogDismissed extends PrequalIntroIntent {
        public static final CoAppDialogDismissed INSTANCE = new CoAppDialogDismissed();

        private CoAppDialogDismissed() {
            super(null);
        }
    }

    public static final class NextClicked extends PrequalIntroIntent {
        public static final NextClicked INSTANCE = new NextClicked();

        private NextClicked() {
            super(null);
        }
    }

    public static final class WhyAddCoApplicantClicked extends PrequalIntroIntent {
        public static final WhyAddCoApplicantClicked INSTANCE = new WhyAddCoApplicantClicked();

        private WhyAddCoApplicantClicked() {
            super(null);
        }
    }

    /**
     * The nested singletons call this with null. The marker argument is ignored, and construction
     * goes straight to the private no-argument constructor.
     */
    public PrequalIntroIntent(DefaultConstructorMarker marker) {
        this();
    }
}
