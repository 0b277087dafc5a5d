/*
 * The vehicle entry screen can send only these user actions, each a subclass of one abstract base.
 * The base constructor is private, so no other kinds can be added outside this class. Actions
 * without data are singletons reached through INSTANCE, so a listener can compare them by
 * identity. Actions with data carry an entry text, a State or a yes/no answer. Text and state are
 * checked for null when the action is built, and a null fails at once instead of reaching the
 * listener.
 */
package com.prilelin.features.prequal.vehicle.entry.data;

import com.prilelin.api.models.State;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class RefiVehicleViewIntent {

    private RefiVehicleViewIntent() {
    }

    /**
     * Takes the Kotlin marker only to pick this overload. It ignores the marker and delegates to
     * the private constructor.
     */
    public RefiVehicleViewIntent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class NextClicked extends RefiVehicleViewIntent {

        /**
         * This is the only instance, because the constructor is private, so a check against
         * INSTANCE identifies this action.
         */
        public static final NextClicked INSTANCE = new NextClicked();

        private NextClicked() {
        }
    }

    public static final class EntryChanged extends RefiVehicleViewIntent {

        private final String text;

        /**
         * Only null is rejected. An empty string is stored and reaches whoever handles the action.
         */
        public EntryChanged(String text) {
            super();
            Intrinsics.checkParameterIsNotNull(text, "text");
            this.text = text;
        }

        public final String getText() {
            return this.text;
        }
    }

    public static final class StateChanged extends RefiVehicleViewIntent {

        private final State state;

        public StateChanged(State state) {
            super();
            Intrinsics.checkParameterIsNotNull(state, "state");
            this.state = state;
        }

        public final State getState() {
            return this.state;
        }
    }

    public static final class BackClicked extends RefiVehicleViewIntent {

        public static final BackClicked INSTANCE = new BackClicked();

        private BackClicked() {
        }
    }

    public static final class AreYouTheRegisteredOwnerSelected extends RefiVehicleViewIntent {

        private final boolean isConfirmed;

        /**
         * The flag is a primitive, so this action always carries a real yes or no. An unanswered
         * question is shown by not sending this action at all.
         */
        public AreYouTheRegisteredOwnerSelected(boolean isConfirmed) {
            super();
            this.isConfirmed = isConfirmed;
        }

        public final boolean isConfirmed() {
            return this.isConfirmed;
        }
    }

    public static final class IsThereAnyoneElseOnTheRegistrationSelected extends RefiVehicleViewIntent {

        private final boolean isConfirmed;

        /**
         * As with the ownership answer, a primitive flag means this action only ever reports an
         * actual choice.
         */
        public IsThereAnyoneElseOnTheRegistrationSelected(boolean isConfirmed) {
            super();
            this.isConfirmed = isConfirmed;
        }

        public final boolean isConfirmed() {
            return this.isConfirmed;
        }
    }

    public static final class SnapClicked extends RefiVehicleViewIntent {

        public static final SnapClicked INSTANCE = new SnapClicked();

        private SnapClicked() {
        }
    }

    public static final class ClearSnappedVehicleClicked extends RefiVehicleViewIntent {

        public static final ClearSnappedVehicleClicked INSTANCE = new ClearSnappedVehicleClicked();

        private ClearSnappedVehicleClicked() {
        }
    }

    public static final class DismissDialog extends RefiVehicleViewIntent {

        public static final DismissDialog INSTANCE = new DismissDialog();

        private DismissDialog() {
        }
    }
}
