/*
 * Location failures expressed as Throwables. Seven nested kinds extend this base, and
 * ResolveGpsSettingsError is the only one with data: a Play services Status, which also drives its
 * value equality. Callers can branch on the subtype of an error they receive.
 */
package com.prilelin.reusable;

import com.google.android.gms.common.api.Status;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Location failures as Throwable subtypes; all but ResolveGpsSettingsError are single shared instances,
 * so compare them by identity or instanceof.
 */
public abstract class LocationError extends Throwable {
    /**
     * Sets no message or cause, so getMessage returns null for every subtype shown here.
     */
    private LocationError() {
    }

    /**
     * Subclasses pass null here; this constructor only forwards to the private no-argument one.
     */
    public LocationError(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    public static final class LocationPermissionDeniedError extends LocationError {
        /**
         * This instance is created once when the class loads. Its stack trace is captured then, so
         * it does not point to where the error is later raised.
         */
        public static final LocationError.LocationPermissionDeniedError INSTANCE = new LocationError.LocationPermissionDeniedError();

        private LocationPermissionDeniedError() {
            super(null);
        }
    }

    public static final class LocationCancelledError extends LocationError {
        public static final LocationError.LocationCancelledError INSTANCE = new LocationError.LocationCancelledError();

        private LocationCancelledError() {
            super(null);
        }
    }

    public static final class ResolveGpsSettingsError extends LocationError {
        /**
         * The only field that equals and hashCode consult.
         */
        private final Status status;

        public final Status getStatus() {
            return this.status;
        }

        public ResolveGpsSettingsError(Status status) {
            super(null);
            // A null status is rejected here, so instances built through this constructor never
            // reach the null branch in hashCode.
            Intrinsics.checkParameterIsNotNull(status, "status");
            this.status = status;
        }

        @Override
        public boolean equals(Object other) {
            // Two errors with equal Status values count as equal, even though they are separate
            // Throwables with different stack traces.
            if(this != other) {
                if(other instanceof LocationError.ResolveGpsSettingsError) {
                    LocationError.ResolveGpsSettingsError that = (LocationError.ResolveGpsSettingsError)other;
                    if(Intrinsics.areEqual(this.status, that.status)) {
                        return true;
                    }
                }

                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            Status currentStatus = this.status;
            return currentStatus != null ? currentStatus.hashCode() : 0;
        }

        @Override
        public String toString() {
            // Overrides Throwable's toString, so logs show the status rather than the class name
            // followed by a null message.
            return "ResolveGpsSettingsError(status=" + this.status + ")";
        }
    }

    public static final class LocationTimeoutError extends LocationError {
        /**
         * Shared instance, like the other fieldless kinds; its stack trace also dates from class
         * loading.
         */
        public static final LocationError.LocationTimeoutError INSTANCE = new LocationError.LocationTimeoutError();

        private LocationTimeoutError() {
            super(null);
        }
    }

    public static final class LocationServiceDisabledError extends LocationError {
        public static final LocationError.LocationServiceDisabledError INSTANCE = new LocationError.LocationServiceDisabledError();

        private LocationServiceDisabledError() {
            super(null);
        }
    }

    public static final class LocationUnavailableError extends LocationError {
        public static final LocationError.LocationUnavailableError INSTANCE = new LocationError.LocationUnavailableError();

        private LocationUnavailableError() {
            super(null);
        }
    }

    public static final class LocationNoResultError extends LocationError {
        public static final LocationError.LocationNoResultError INSTANCE = new LocationError.LocationNoResultError();

        private LocationNoResultError() {
            super(null);
        }
    }
}
