/*
 * Extension functions let an Activity request permissions, read their current status and send the
 * system's result back to itself when it implements PermissionResponseHandler. requestPermissions
 * and handleRequestPermissionsResult share the request code 876, so a result reaches
 * handlePermissionResponses only when it carries that code. openAppSettings launches with the same
 * code, and allPermissionsGranted is built on getPermissionStatuses.
 */
@file:JvmName("ActivityPermissionsKt")

package com.prilelin.permissions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat
import android.util.Log

fun Activity.requestPermissions(vararg permissions: Permission) {
    val permissionStrings = permissions.map { it.permissionName }.toTypedArray()
    ActivityCompat.requestPermissions(this, permissionStrings, 876)
}

/**
 *  Returns an array of status for the given [permissions]
 */
fun Activity.getPermissionStatuses(vararg permissions: Permission): Array<PermissionStatus> {
    return permissions.map {
        val permissionResult = ActivityCompat.checkSelfPermission(this, it.permissionName)
        val showRational = ActivityCompat.shouldShowRequestPermissionRationale(this, it.permissionName)

        // A granted permission is Allowed whatever the rationale flag says. A refused one is
        // Denied when the system would show a rationale and DeniedPermanently when it would not.
        if (permissionResult != PackageManager.PERMISSION_GRANTED) {
            if (showRational) {
                PermissionStatus.Denied
            } else {
                PermissionStatus.DeniedPermanently
            }
        } else {
            PermissionStatus.Allowed
        }
    }.toTypedArray()
}

/**
 *  Handles parsing the permission request result and passing it to the handler.
 */
@SuppressLint("LogNotTimber")
fun Activity.handleRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    // The type check also smart-casts this, which makes the handlePermissionResponses call below
    // possible; any other Activity fails fast with IllegalArgumentException.
    if (this !is PermissionResponseHandler) {
        throw IllegalArgumentException("Cannot cleanly handle permissions without implementing PermissionsHandler")
    }

    if (requestCode == 876) {
        val result = ActivityResultMapper(this, permissions, grantResults)
        handlePermissionResponses(result)
    } else {
        // Other request codes are only logged, so results of requests made elsewhere are left to
        // the caller.
        Log.w("PermissionsHandler", "Permission with request code '$requestCode' not handled by PermissionsHandler")
    }
}

/**
 *  Checks to see if all the given [permissions] are currently allowed.
 */
fun Activity.allPermissionsGranted(vararg permissions: Permission): Boolean {
    // The fold starts from true, so an empty permission list counts as all granted, and any status
    // other than Allowed makes the result false.
    return getPermissionStatuses(*permissions).fold(true) { acc, status -> acc && status == PermissionStatus.Allowed }
}

/**
 *  Launches the app settings screen for the given [packageName].
 */
fun Activity.openAppSettings(packageName: String) {
    val settingsIntent = AppSettingsIntent(packageName)
    startActivityForResult(settingsIntent, 876)
}
