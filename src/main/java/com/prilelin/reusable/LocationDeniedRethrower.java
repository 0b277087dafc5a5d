package com.prilelin.reusable;

import rx.functions.Func1;

final class LocationDeniedRethrower<T, R>
        implements Func1 {
    public static final LocationDeniedRethrower INSTANCE = new LocationDeniedRethrower();

    @Override
    public Object call(Object o) {
        return rethrowDenied((Throwable)o);
    }

    /**
     * Never returns. A LocationError is rethrown unchanged and any other Throwable becomes
     * LocationPermissionDeniedError, so subscribers only see LocationError.
     */
    public final Void rethrowDenied(Throwable it) {
        throw sneakyThrow((it instanceof LocationError) ? (LocationError)it : LocationError.LocationPermissionDeniedError.INSTANCE);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
