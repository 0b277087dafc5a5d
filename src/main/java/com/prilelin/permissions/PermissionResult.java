/*
 * Immutable value pairing a permission name string with a ResultStatus, with equality, hashing and
 * string form derived from both fields.
 */
package com.prilelin.permissions;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionResult {
    /**
     * A plain string, so any value is accepted; nothing here checks it against Permission.
     */
    private final String name;
    private final ResultStatus status;

    public PermissionResult(String name, ResultStatus status) {
        this.name = name;
        this.status = status;
    }

    public final String getName() {
        return this.name;
    }

    public final ResultStatus getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof PermissionResult) {
                PermissionResult result = (PermissionResult)other;
                if(Intrinsics.areEqual(this.name, result.name) && Intrinsics.areEqual(this.status, result.status)) {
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
        String name = this.name;
        // Same 31-multiplier scheme as PermissionResponse, with null fields contributing 0.
        int result = (name != null ? name.hashCode() : 0) * 31;
        ResultStatus status = this.status;
        return result + (status != null ? status.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PermissionResult(name=" + this.name + ", status=" + this.status + ")";
    }

    /**
     * Has the same constant names as PermissionStatus but is a distinct type, so a value of one
     * never equals a value of the other.
     */
    public static enum ResultStatus {
        Allowed,
        Denied,
        DeniedPermanently;

        private ResultStatus() {
        }
    }
}
