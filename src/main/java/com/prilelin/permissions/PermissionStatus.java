/*
 * Classifies the outcome of a runtime permission request as Allowed, Denied or DeniedPermanently.
 * The Companion holds two parallel methods, one for an Activity and one for a support Fragment.
 * Each reads a grant code and, for a denial, asks the host whether a rationale should be shown.
 * The static fromResult overloads forward to them. Both methods are marked for API 23, where the
 * rationale query exists.
 */
package com.prilelin.permissions;

import android.annotation.TargetApi;
import android.app.Activity;
import android.support.v4.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PermissionStatus {
    Allowed,
    Denied,
    DeniedPermanently;

    public static final PermissionStatus.Companion Companion = new PermissionStatus.Companion(null);

    // The result mappers' names for the Companion's getStatusForActivity / getStatusForFragment.
    public static PermissionStatus fromResult(Activity activity, String permission, int grantResult) {
        return Companion.getStatusForActivity(activity, permission, grantResult);
    }

    public static PermissionStatus fromResult(Fragment fragment, String permission, int grantResult) {
        return Companion.getStatusForFragment(fragment, permission, grantResult);
    }

    public static final class Companion {
        @TargetApi(23)
        public final PermissionStatus getStatusForFragment(Fragment fragment, String permission, int grantResult) {
            PermissionStatus status;
            // Codes follow PackageManager, where 0 is granted and -1 is denied; any other value
            // throws.
            switch(grantResult) {
                case -1:
                    // A denial for which the rationale should still be shown counts as Denied;
                    // when the host says not to show it, as after the user chose not to be asked
                    // again, the result is DeniedPermanently.
                    status = fragment.shouldShowRequestPermissionRationale(permission)?PermissionStatus.Denied:PermissionStatus.DeniedPermanently;
                    break;
                case 0:
                    status = PermissionStatus.Allowed;
                    break;
                default:
                    throw new UnsupportedOperationException("Invalid permission code: " + grantResult + "\n");
            }

            return status;
        }

        @TargetApi(23)
        public final PermissionStatus getStatusForActivity(Activity activity, String permission, int grantResult) {
            PermissionStatus status;
            switch(grantResult) {
                case -1:
                    // Same mapping as the Fragment version, but the rationale is queried on the
                    // Activity.
                    status = activity.shouldShowRequestPermissionRationale(permission)?PermissionStatus.Denied:PermissionStatus.DeniedPermanently;
                    break;
                case 0:
                    status = PermissionStatus.Allowed;
                    break;
                default:
                    throw new UnsupportedOperationException("Invalid permission code: " + grantResult + "\n");
            }

            return status;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
