/*
 * Closed set of results a step can produce: idle, a new state, an outcome, a set of requests, or a
 * state together with requests. The private constructor limits the subtypes to the nested classes,
 * and callers normally build them through the shared factory, which wraps a single request in a
 * one-element set. Every subtype except idle compares and hashes by value, and each toString
 * carries a short tag such as State or StateRequests.
 */
package com.prilelin.mvi.base;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class Transition<S, RQ, O> {
    /**
     * Private, so only the nested classes below can extend Transition.
     */
    private Transition() {
        // Sealed class
    }

    public static final TransitionFactory factory = new TransitionFactory();

    public static final class TransitionFactory {
        public final <S, RQ, O> Transition<S, RQ, O> idle() {
            // Returns the one shared idle instance for any type arguments. TransitionIdle keeps
            // identity equality, which holds because its private constructor allows no second
            // instance.
            return TransitionIdle.instance;
        }

        public final <S, RQ, O> Transition<S, RQ, O> state(S state) {
            return new TransitionState<>(state);
        }

        public final <S, RQ, O> Transition<S, RQ, O> outcome(O outcome) {
            return new TransitionOutcome<>(outcome);
        }

        public final <S, RQ, O> Transition<S, RQ, O> requests(RQ request) {
            // setOf builds a one-element set; to carry several requests, call the
            // TransitionRequests constructor with a larger set.
            return new TransitionRequests<>(SetsKt.setOf(request));
        }

        public final <S, RQ, O> Transition<S, RQ, O> stateAndRequests(S state, RQ request) {
            return new TransitionStateRequests<>(state, SetsKt.setOf(request));
        }
    }

    /**
     * Extends the raw Transition, so the type parameters here are unrelated to those of
     * Transition.
     */
    public static final class TransitionStateRequests<S, RQ> extends Transition {
        private final S state;
        private final Set<RQ> requests;

        public final S getState() {
            return this.state;
        }

        public final Set<RQ> getRequests() {
            return this.requests;
        }


        public TransitionStateRequests(S state, Set<? extends RQ> requests) {
            this.state = state;
            // Stores the given set by reference, without copying it.
            this.requests = (Set<RQ>) requests;
        }

        @Override
        public boolean equals(Object o) {
            // Equal when the other object is also a TransitionStateRequests with a null-safe equal
            // state and an equal requests set; set equality ignores order.
            if (this != o) {
                if (o instanceof TransitionStateRequests) {
                    TransitionStateRequests other = (TransitionStateRequests) o;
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
            // Uses the same 31-based combination as Init: state hash 4 and requests hash 1 give
            // 4*31+1 = 125, and null parts count as 0.
            int result = this.state != null ? this.state.hashCode() : 0;
            result = result * 31 + (this.requests != null ? this.requests.hashCode() : 0);
            return result;
        }

        public String toString() {
            return "StateRequests(state=" + this.state + ", requests=" + this.requests + ")";
        }
    }

    /**
     * Wraps a single outcome value; equality and hash depend only on that value, and null hashes
     * to 0.
     */
    public static final class TransitionOutcome<O> extends Transition {
        private final O outcome;

        public final O getOutcome() {
            return this.outcome;
        }

        public TransitionOutcome(O outcome) {

            this.outcome = outcome;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof TransitionOutcome) {
                    TransitionOutcome other = (TransitionOutcome) o;
                    if (Intrinsics.areEqual(this.outcome, other.outcome)) {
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
            return this.outcome != null ? this.outcome.hashCode() : 0;
        }

        public String toString() {
            return "Outcome(outcome=" + this.outcome + ")";
        }
    }

    /**
     * Holds requests with no state change; two instances are equal when their sets hold the same
     * elements.
     */
    public static final class TransitionRequests<RQ> extends Transition {
        private final Set<RQ> requests;

        public final Set<RQ> getRequests() {
            return requests;
        }

        public TransitionRequests(Set<? extends RQ> requests) {
            this.requests = (Set<RQ>) requests;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof TransitionRequests) {
                    TransitionRequests other = (TransitionRequests) o;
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
            return this.requests != null ? this.requests.hashCode() : 0;
        }

        public String toString() {
            return "Request(requests=" + this.requests + ")";
        }
    }

    /**
     * Carries a new state only; a null state is allowed and equals another TransitionState holding
     * null.
     */
    public static final class TransitionState<S> extends Transition {
        private final S state;

        public final S getState() {
            return state;
        }

        public TransitionState(S state) {
            this.state = state;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof TransitionState) {
                    TransitionState other = (TransitionState) o;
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
            return "State(state=" + this.state + ")";
        }
    }

    /**
     * Has no fields and no equals override, so comparisons rely on the single instance.
     */
    public static final class TransitionIdle extends Transition {
        public static final TransitionIdle instance = new TransitionIdle();

        private TransitionIdle() {
        }
    }
}
