/*
 * Singleton Kotlin Function1 that maps a PermissionResponse to the string form of its permission.
 * PermissionAwareFragment applies it after the denial filter to build the names shown in its
 * denial dialog.
 */
package com.prilelin.base;

import com.prilelin.permissions.PermissionResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PermissionNameMapper extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final PermissionNameMapper INSTANCE;

    static {
        INSTANCE = new PermissionNameMapper();
    }

    PermissionNameMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object response) {
        return this.toName(((PermissionResponse)response));
    }

    public final String toName(PermissionResponse it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getPermission().toString();
    }
}
