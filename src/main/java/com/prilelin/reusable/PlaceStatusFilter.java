/*
 * Keeps a PlaceBuffer only when its Status reports success, so failed place lookups are dropped
 * silently instead of raising an error; a null buffer or status fails the checks.
 */
package com.prilelin.reusable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.PlaceBuffer;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Func1;

final class PlaceStatusFilter<T, R>
        implements Func1 {
    public static final PlaceStatusFilter INSTANCE = new PlaceStatusFilter();

    @Override
    public Object call(Object o) {
        return isSuccess((PlaceBuffer)o);
    }

    public final boolean isSuccess(PlaceBuffer it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        Status status = it.getStatus();
        Intrinsics.checkExpressionValueIsNotNull(status, "it.status");
        return status.isSuccess();
    }
}
