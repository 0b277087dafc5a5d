/*
 * Immutable value pairing a Permission with the PermissionStatus it resolved to, with equality,
 * hashing and string form built from both fields. Because equals and hashCode use the same two
 * fields, equal responses always hash alike.
 */
package com.prilelin.permissions;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionResponse {
    private final Permission permission;
    private final PermissionStatus permissionStatus;

    public PermissionResponse(Permission permission, PermissionStatus permissionStatus) {
        this.permission = permission;
        this.permissionStatus = permissionStatus;
    }

    public final Permission getPermission() {
        return this.permission;
    }

    public final PermissionStatus getPermissionStatus() {
        return this.permissionStatus;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof PermissionResponse) {
                PermissionResponse response = (PermissionResponse)other;
                // Intrinsics.areEqual is null-safe, so two responses whose fields are both null
                // compare equal.
                if(Intrinsics.areEqual(this.permission, response.permission) && Intrinsics.areEqual(this.permissionStatus, response.permissionStatus)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Permission permission = this.permission;
        // Null fields hash as 0; for example, both fields null gives 0 * 31 + 0 = 0.
        int result = (permission != null ? permission.hashCode() : 0) * 31;
        PermissionStatus permissionStatus = this.permissionStatus;
        return result + (permissionStatus != null ? permissionStatus.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PermissionResponse(permission=" + this.permission + ", permissionStatus=" + this.permissionStatus + ")";
    }
}
