package com.prilelin.base;

import com.prilelin.permissions.PermissionResponse;

import kotlin.d.b.k;
import kotlin.d.b.l;

/**
 * Maps a response to its permission's toString. The denial dialog builds its names from these
 * strings.
 */
final class PermissionNameMapper extends l implements kotlin.d.a.b_2 {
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
        k.b(it, "it");
        return it.getPermission().toString();
    }
}
