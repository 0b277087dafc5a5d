/*
 * Singleton Kotlin Function1 that tests one PermissionResponse and returns true when its status is
 * anything other than Allowed. PermissionAwareFragment uses it to filter a sequence of responses
 * down to the denied ones.
 */
package com.prilelin.base;

import com.prilelin.permissions.PermissionResponse;
import com.prilelin.permissions.PermissionStatus;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DeniedPermissionFilter extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final DeniedPermissionFilter INSTANCE;

    static {
        INSTANCE = new DeniedPermissionFilter();
    }

    DeniedPermissionFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object response) {
        // The cast throws ClassCastException if the sequence holds anything other than a
        // PermissionResponse.
        return this.isDenied(((PermissionResponse)response));
    }

    public final boolean isDenied(PermissionResponse it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getPermissionStatus() != PermissionStatus.Allowed;
    }
}
