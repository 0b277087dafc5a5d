/*
 * Immutable pair of an initial state and an optional initial request. It is built only through the
 * shared factory, since the constructor is private, and both fields take part in value equality
 * and hashing.
 */
package com.prilelin.mvi.base;

import arrow.core.Option;

import kotlin.jvm.internal.Intrinsics;

/**
 * Initial state of an mvi object together with an optional initial request.
 * @param S - State data type
 * @param RQ - Request data type
 */
public final class Init<S, RQ> {
    private final S state;
    private final Option<RQ> request;

    private Init(S state, Option<? extends RQ> request) {
        this.state = state;
        // The unchecked cast lets the field keep the narrower type Option<RQ>; the value is only
        // read back through getRequest.
        this.request = (Option<RQ>) request;
    }

    public final S getState() {
        return state;
    }

    public final Option<RQ> getRequest() {
        return request;
    }

    public static final InitFactory factory = new InitFactory();

    public static final class InitFactory {
        /**
         * Returns a raw Init whose request is an empty Option, so the request type is left open
         * for the caller.
         */
        public final <S> Init ofState(S state) {
            return new Init<>(state, Option.Companion.empty());
        }

        public final <S, RQ> Init<S, RQ> ofStateAndRequest(S state, RQ request) {
            return new Init<>(state, Option.Companion.just(request));
        }
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal when both state and request compare equal with a null-safe
        // equals; areEqual treats two nulls as equal.
        if (this != o) {
            if (o instanceof Init) {
                Init other = (Init) o;
                if (Intrinsics.areEqual(this.state, other.state)) {
                    if (Intrinsics.areEqual(this.request, other.request)) {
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
        // Null fields hash as 0; for example, state hash 2 and request hash 5 give 2*31+5 = 67.
        int result = state != null ? state.hashCode() : 0;
        result = result * 31 + (request != null ? request.hashCode() : 0);
        return result;
    }

    public String toString() {
        return "Init(state=" + this.state + ", request=" + this.request + ")";
    }
}
