/*
 * Keeps a PermissionResult only when its name is one of the location permissions listed on
 * LocationViewModel; the status is not checked here, so denied results pass too.
 */
package com.prilelin.reusable;

import com.prilelin.permissions.PermissionResult;

import kotlin.collections.ArraysKt;
import rx.functions.Func1;

final class PermissionAllowedFilter<T, R>
        implements Func1 {
    public static final PermissionAllowedFilter INSTANCE = new PermissionAllowedFilter();

    @Override
    public Object call(Object o) {
        return isAllowed((PermissionResult)o);
    }

    public final boolean isAllowed(PermissionResult it) {
        return ArraysKt.contains(LocationViewModel.PERMISSIONS.getLocationPermissions(), it.getName());
    }
}
