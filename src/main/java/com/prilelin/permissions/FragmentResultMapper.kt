/*
 * Converts a Fragment's permission result arrays into PermissionResponse objects, pairing each
 * name with the grant code at the same index. zip drops extra entries when the arrays differ in
 * length.
 */
package com.prilelin.permissions

import android.support.v4.app.Fragment

object FragmentResultMapper : Function3<Fragment, Array<String>, IntArray, Array<PermissionResponse>> {
    override fun invoke(fragment: Fragment, permissions: Array<String>, grantCodes: IntArray): Array<PermissionResponse> {
        return permissions
                .zip(grantCodes.toList())
                .map { (permission, grant) -> PermissionResponse(Permission.fromName(permission), PermissionStatus.fromResult(fragment, permission, grant)) }
                .toTypedArray()
    }
}
