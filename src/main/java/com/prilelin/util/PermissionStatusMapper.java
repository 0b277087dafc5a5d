/*
 * Rx function that maps a permission name to a PermissionResult for the given fragment. A granted
 * permission is Allowed. When the system says a rationale should be shown it is Denied, and
 * otherwise DeniedPermanently. call casts its input to String.
 */
package com.prilelin.util;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import com.prilelin.permissions.PermissionResult;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Func1;

public final class PermissionStatusMapper<T, R> implements Func1<T, R> {
    final Fragment fragment;

    @Override
    public Object call(Object permission) {
        return this.checkPermission((String) permission);
    }

    public final PermissionResult checkPermission(String it) {
        PermissionResult.ResultStatus status;
        // Throws IllegalStateException for a null permission name.
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        if (ActivityCompat.checkSelfPermission(fragment.getContext(), it) == PackageManager.PERMISSION_GRANTED) {
            status = PermissionResult.ResultStatus.Allowed;
        } else if (fragment.shouldShowRequestPermissionRationale(it)) {
            status = PermissionResult.ResultStatus.Denied;
        } else {
            status = PermissionResult.ResultStatus.DeniedPermanently;
        }
        return new PermissionResult(it, status);
    }

    public PermissionStatusMapper(Fragment fragment) {
        this.fragment = fragment;
    }

}
