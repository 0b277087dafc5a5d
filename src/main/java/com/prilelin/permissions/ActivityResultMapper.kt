/*
 * Turns the parallel arrays of permission names and grant codes from an Activity result into
 * PermissionResponse objects, pairing entries by index.
 */
package com.prilelin.permissions

import android.app.Activity

object ActivityResultMapper : Function3<Activity, Array<String>, IntArray, Array<PermissionResponse>> {
    override fun invoke(activity: Activity, permissions: Array<String>, grantCodes: IntArray): Array<PermissionResponse> {
        // zip stops at the shorter array, so any unmatched trailing entries are dropped.
        return permissions
                .zip(grantCodes.toList())
                .map { (permission, grant) -> PermissionResponse(Permission.fromName(permission), PermissionStatus.fromResult(activity, permission, grant)) }
                .toTypedArray()
    }
}
