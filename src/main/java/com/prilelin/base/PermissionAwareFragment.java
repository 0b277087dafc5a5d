/*
 * Base fragment that makes its subclasses wait for the Camera and WriteExternalStorage
 * permissions. Each onResume checks both: when both are granted it calls the subclass hook
 * onPermissionsGranted, otherwise it requests them, guarded by isShowingPermissions so only one
 * request is outstanding. Results go through onRequestPermissionsResult to the shared permission
 * helpers. handlePermissionResponses turns any denied responses into a dialog that cannot be
 * cancelled and offers app settings or, by default, finishing the activity. Dismissing that dialog
 * clears the guard, so the next resume checks again.
 */
package com.prilelin.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.R;
import com.prilelin.common.util.IntentFactory;
import com.prilelin.permissions.FragmentPermissionsKt;
import com.prilelin.permissions.Permission;
import com.prilelin.permissions.PermissionResponse;
import com.prilelin.permissions.PermissionResponseHandler;
import com.prilelin.util.NumberFormatter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

public abstract class PermissionAwareFragment extends BaseRxFragment implements PermissionResponseHandler {
    @Override
    public void onResume() {
        super.onResume();
        // Both permissions must be granted, so a single missing one sends control down the request
        // path.
        if(FragmentPermissionsKt.allPermissionsGranted(this, new Permission[]{ Permission.Camera, Permission.WriteExternalStorage })) {
            this.onPermissionsGranted();
        }
        else if(!this.isShowingPermissions) {
            this.isShowingPermissions = true;
            this.requestCameraPermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        // Passes the raw arrays to the shared helper along with this fragment, which implements
        // PermissionResponseHandler through handlePermissionResponses.
        FragmentPermissionsKt.handleRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void requestCameraPermissions() {
        FragmentPermissionsKt.requestPermissions(this, new Permission[]{ Permission.Camera, Permission.WriteExternalStorage });
    }

    private void onPermissionDenied(List<String> deniedPermissions) {
        // Joins the display names with ", " and no prefix or suffix; a limit of -1 means no
        // truncation, so the "..." marker is never added. Two names A and B become "A, B".
        String permissionsString = CollectionsKt.joinToString(NumberFormatter.toPermissionNames(deniedPermissions), ", ", "", "", -1, "...", null);
        Context context = this.getContext();
        // Throws NullPointerException when the fragment is not attached, rather than building a
        // dialog without a context.
        if(context == null) {
            Intrinsics.throwNpe();
        }

        new MaterialDialog.Builder(context).title(this.getString(R.string.permission_denied_title, permissionsString))
                .content(R.string.permission_denied_instruct_content).negativeText(R.string.cancel)
                .positiveText(R.string.permission_denied_instruct_settings).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public final void onClick(MaterialDialog dialog, DialogAction action) {
                        Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
                        Intrinsics.checkParameterIsNotNull(action, "<anonymous parameter 1>");
                        Context context = PermissionAwareFragment.this.getContext();
                        if (context == null) {
                            Intrinsics.throwNpe();
                        }
                        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                        Intent intent = IntentFactory.appSettingsIntent(context);
                        PermissionAwareFragment.this.startActivity(intent);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public final void onClick(MaterialDialog dialog, DialogAction action) {
                        Intrinsics.checkParameterIsNotNull(dialog, "<anonymous parameter 0>");
                        Intrinsics.checkParameterIsNotNull(action, "<anonymous parameter 1>");
                        PermissionAwareFragment.this.onPermissionDeniedConfirmation();
                    }
                })
                .cancelable(false)
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public final void onDismiss(DialogInterface dialogInterface) {
                        // Runs after either button closes the dialog and re-arms onResume, so
                        // coming back from settings re-checks and can request again.
                        PermissionAwareFragment.this.isShowingPermissions = false;
                    }
                })
                .show();
    }

    /**
     * Default reaction to the cancel button is to finish the host activity; subclasses may
     * override it. Throws if the fragment has no activity.
     */
    protected void onPermissionDeniedConfirmation() {
        FragmentActivity fragmentActivity = this.getActivity();
        if(fragmentActivity == null) {
            Intrinsics.throwNpe();
        }

        fragmentActivity.finish();
    }

    @Override  // com.prilelin.permissions.PermissionResponseHandler
    public void handlePermissionResponses(PermissionResponse[] responses) {
        Intrinsics.checkParameterIsNotNull(responses, "responses");
        // Keeps the responses whose status is not Allowed and maps each one to its permission's
        // string form. For Camera Allowed and WriteExternalStorage Denied, the list holds only
        // WriteExternalStorage's name.
        List deniedPermissions = SequencesKt.toList(SequencesKt.map(SequencesKt.filter(kotlin.collections.ArraysKt.asSequence(responses), DeniedPermissionFilter.INSTANCE), PermissionNameMapper.INSTANCE));
        // A result where every permission is allowed shows nothing and leaves isShowingPermissions
        // set.
        boolean hasDenied = !deniedPermissions.isEmpty();
        if(hasDenied) {
            this.onPermissionDenied(deniedPermissions);
        }
    }

    protected abstract void onPermissionsGranted();

    /**
     * True from the moment a request is made until the denial dialog is dismissed.
     */
    private boolean isShowingPermissions;
}
