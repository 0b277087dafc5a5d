/*
 * Singleton one-argument Kotlin function that turns a PermissionResponse into its permission's
 * enum constant name, such as Camera, for use where a Function1 is expected.
 */
package com.prilelin.permissions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PermissionResponseToString extends Lambda implements Function1 {
    public static final PermissionResponseToString INSTANCE = new PermissionResponseToString();

    public final String permissionNameOf(PermissionResponse it) {
        return it.getPermission().toString();
    }

    PermissionResponseToString() {
        super(1);
    }

    @Override
    public Object invoke(Object response) {
        return this.permissionNameOf((PermissionResponse)response);
    }
}
