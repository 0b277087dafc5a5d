/*
 * Closed set of view states: idle, data only, outstanding requests only, or data with requests. As
 * in Transition, the private constructor limits subtypes to the nested classes, and the shared
 * factory builds them, putting a single request into a one-element set. Every subtype except idle
 * uses value equality over its fields with a null-safe comparison.
 */
package com.prilelin.mvi.base;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Used to capture the full state of a view at a given time given response data and potential
 * outstanding request information.
 * @param S - State data type
 * @param RQ - Request data type
 */
public abstract class ViewState<S, RQ> {
    private ViewState() {
        // private constructor
    }

    public static final ViewStateFactory factory = new ViewStateFactory();

    public static final class ViewStateFactory {
        public final <S, RQ> ViewState<S, RQ> idle() {
            // Always returns the same idle instance, whatever the type arguments.
            return ViewStateIdle.instance;
        }

        public final <S, RQ> ViewState<S, RQ> data(S state) {
            return new ViewStateData<>(state);
        }

        public final <S, RQ> ViewState<S, RQ> requests(RQ request) {
            // One request becomes a one-element set; larger sets need the ViewStateRequests
            // constructor.
            return new ViewStateRequests<>(SetsKt.setOf(request));
        }

        public final <S, RQ> ViewState<S, RQ> dataAndRequests(S state, RQ request) {
            return new ViewStateDataRequests<>(state, SetsKt.setOf(request));
        }
    }

    /**
     * Has no fields and no equals override, so equality is by identity, and the private
     * constructor keeps it to this one instance.
     */
    public static final class ViewStateIdle extends ViewState {
        public final static ViewStateIdle instance = new ViewStateIdle();

        private ViewStateIdle() {}
    }

    /**
     * Extends the raw ViewState, so its S is not tied to the S of ViewState.
     */
    public static final class ViewStateData<S> extends ViewState {
        private final S state;

        public ViewStateData(S state) {
            this.state = state;
        }

        public final S getState() {
            return state;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ViewStateData) {
                    ViewStateData other = (ViewStateData) o;
                    if (Intrinsics.areEqual(this.state, other.state)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            return this.state != null ? this.state.hashCode() : 0;
        }

        public String toString() {
            // Same text as Transition.TransitionState, so logs do not tell the two apart.
            return "State(state=" + this.state + ")";
        }
    }

    public static final class ViewStateRequests<RQ> extends ViewState {
        private final Set<RQ> requests;

        public final Set<RQ> getRequests() {
            return requests;
        }

        public ViewStateRequests(Set<? extends RQ> requests) {
            // Stores the given set by reference, without copying it.
            this.requests = (Set<RQ>) requests;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ViewStateRequests) {
                    ViewStateRequests other = (ViewStateRequests) o;
                    if (Intrinsics.areEqual(this.requests, other.requests)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // The hash is that of the set, so two states with the same elements hash alike; null
            // gives 0.
            return this.requests != null ? this.requests.hashCode() : 0;
        }

        public String toString() {
            return "Request(requests=" + this.requests + ")";
        }

    }

    /**
     * This is the only subtype that passes its type parameters on to ViewState, so the factory
     * result of this kind needs no unchecked conversion.
     */
    public static final class ViewStateDataRequests<S, RQ> extends ViewState<S, RQ> {
        private final S state;
        private final Set<RQ> requests;

        public final S getState() {
            return state;
        }

        public final Set<RQ> getRequests() {
            return requests;
        }


        public ViewStateDataRequests(S state, Set<? extends RQ> requests) {
            this.state = state;
            this.requests = (Set<RQ>) requests;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ViewStateDataRequests) {
                    ViewStateDataRequests other = (ViewStateDataRequests) o;
                    // Both fields must match: data X with requests {A} differs from data X with
                    // requests {A, B}.
                    if (Intrinsics.areEqual(this.state, other.state)) {
                        if (Intrinsics.areEqual(this.requests, other.requests)) {
                            return true;
                        }
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Null parts count as 0; state hash 3 and requests hash 2 give 3*31+2 = 95.
            int result = this.state != null ? this.state.hashCode() : 0;
            result = result * 31 + (this.requests != null ? this.requests.hashCode() : 0);
            return result;
        }

        public String toString() {
            // Same text as Transition.TransitionStateRequests.
            return "StateRequests(state=" + this.state + ", requests=" + this.requests + ")";
        }
    }
}
