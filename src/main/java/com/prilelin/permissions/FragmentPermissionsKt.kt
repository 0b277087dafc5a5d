/*
 * Mirrors the Activity permission helpers for a support Fragment: it requests with code 876,
 * checks statuses and routes the result back when the fragment implements
 * PermissionResponseHandler. Unlike the Activity version, status checks go through the fragment's
 * context. App settings open with plain startActivity, so no result comes back for that screen.
 */
@file:JvmName("FragmentPermissionsKt")

package com.prilelin.permissions

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.pm.PackageManager
import android.os.Build
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.util.Log

@SuppressLint("LogNotTimber")
fun Fragment.handleRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    // Smart-casts this for the handlePermissionResponses call below; a fragment without the
    // interface throws IllegalArgumentException.
    if (this !is PermissionResponseHandler) {
        throw IllegalArgumentException("Cannot cleanly handle permissions without implementing PermissionsHandler")
    }

    if (requestCode == 876) {
        val result = FragmentResultMapper(this, permissions, grantResults)
        handlePermissionResponses(result)
    } else {
        Log.w("PermissionsHandler", "Permission with request code '$requestCode' not handled by PermissionsHandler")
    }
}

@TargetApi(Build.VERSION_CODES.M)
fun Fragment.requestPermissions(vararg permissions: Permission) {
    val permissionStrings = permissions.map { it.permissionName }.toTypedArray()
    // This calls the Fragment's own requestPermissions, so the result goes to this fragment's
    // callback, where handleRequestPermissionsResult matches the code 876.
    requestPermissions(permissionStrings, 876)
}

/**
 *  Returns an array of status for the given [permissions]
 */
@TargetApi(Build.VERSION_CODES.M)
fun Fragment.getPermissionStatuses(vararg permissions: Permission): Array<PermissionStatus> {
    return permissions.map {
        // context!! throws when the fragment is not attached, so call this only while it is
        // attached.
        val permissionResult = ContextCompat.checkSelfPermission(context!!, it.permissionName)
        val showRational = shouldShowRequestPermissionRationale(it.permissionName)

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
 *  Checks to see if all the given [permissions] are currently allowed.
 */
fun Fragment.allPermissionsGranted(vararg permissions: Permission): Boolean {
    // An empty list folds to true, and any status other than Allowed makes the result false.
    return getPermissionStatuses(*permissions).fold(true) { acc, status -> acc && status == PermissionStatus.Allowed }
}

/**
 *  Launches the app settings screen for the given [packageName].
 */
fun Fragment.openAppSettings(packageName: String) {
    val settingsIntent = AppSettingsIntent(packageName)
    startActivity(settingsIntent)
}
