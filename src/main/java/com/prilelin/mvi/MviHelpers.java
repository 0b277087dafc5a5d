package com.prilelin.mvi;

/**
 * One of three values, as First, Second or Third, each holding its value; first, second and third
 * build them. DefaultStateHolder, the base of the screens' view states, extends it with no value.
 */
public abstract class MviHelpers<A, B, C> {
    private final Object value;

    public MviHelpers(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }

    public static <A, B, C> MviHelpers<A, B, C> first(A value) {
        return new First<>(value);
    }

    public static <A, B, C> MviHelpers<A, B, C> second(B value) {
        return new Second<>(value);
    }

    public static <A, B, C> MviHelpers<A, B, C> third(C value) {
        return new Third<>(value);
    }

    public static final class First<A, B, C> extends MviHelpers<A, B, C> {
        public First(A value) {
            super(value);
        }
    }

    public static final class Second<A, B, C> extends MviHelpers<A, B, C> {
        public Second(B value) {
            super(value);
        }
    }

    public static final class Third<A, B, C> extends MviHelpers<A, B, C> {
        public Third(C value) {
            super(value);
        }
    }
}
