/*
 * Dialog helpers. Two functions close a dialog only when it is showing. showPhoneDialog builds and
 * shows a styled dialog whose positive button opens the phone dialer with the given number filled
 * in. The two-argument overload passes mask 4 through the $default bridge, which turns the dismiss
 * listener into null.
 */
package com.prilelin.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogUtils {

    public static final void dismissStyledDialog(MaterialStyledDialog materialStyledDialog) {
        Intrinsics.checkParameterIsNotNull(materialStyledDialog, "receiver$0");
        // Only a dialog that is currently showing is dismissed.
        if(materialStyledDialog.isShowing()) {
            materialStyledDialog.dismiss();
        }

    }

    public static final void dismissDialog(Dialog dialog) {
        Intrinsics.checkParameterIsNotNull(dialog, "receiver$0");
        if(dialog.isShowing()) {
            dialog.dismiss();
        }

    }

    /**
     * Default-argument variant: bit 4 of {@code mask} means no dismiss listener was given.
     */
    public static MaterialStyledDialog showPhoneDialog$default(Context context, String phoneNumber, DialogInterface.OnDismissListener listener, int mask, Object unused) {
        // The listener is dropped only when bit 4 (binary 100) is set. Mask 4 gives null and mask
        // 0 keeps the listener, while the other bits are ignored.
        return showPhoneDialog(context, phoneNumber, (mask & 4) != 0 ? null : listener);
    }

    public static final MaterialStyledDialog showPhoneDialog(final Context context, final String phoneNumber, DialogInterface.OnDismissListener listener) {
        // show() both builds and displays the dialog. The negative button has no handler of its
        // own, and the dismiss listener may be null.
        MaterialStyledDialog dialog = (new MaterialStyledDialog.Builder(context)).setTitle(com.prilelin.R.string.refi_unknown_title).setDescription(com.prilelin.R.string.refi_unknown_content).setPositiveText(com.prilelin.R.string.refi_unknown_positive).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public final void onClick(MaterialDialog materialDialog, DialogAction action) {
                Intrinsics.checkParameterIsNotNull(materialDialog, "<anonymous parameter 0>");
                Intrinsics.checkParameterIsNotNull(action, "<anonymous parameter 1>");
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call.
                Intent intent = new Intent("android.intent.action.DIAL");
                // The number follows the tel: scheme as given, so "5550100" gives "tel:5550100".
                intent.setData(Uri.parse("tel:" + phoneNumber));
                context.startActivity(intent);
            }
        }).setNegativeText(com.prilelin.R.string.close).setIcon(Integer.valueOf(com.prilelin.R.drawable.ic_phone_copy)).setHeaderColor(com.prilelin.R.color.brand_accent).setHeaderDrawable(Integer.valueOf(com.prilelin.R.drawable.wallpaper)).dismissListener(listener).show();
        // Throws IllegalStateException if the builder returned null.
        Intrinsics.checkExpressionValueIsNotNull(dialog, "MaterialStyledDialog.Bui…ner(listener)\n    .show()");
        return dialog;
    }

    public static final MaterialStyledDialog showPhoneDialog(Context context, String phoneNumber) {
        // Mask 4 asks the bridge to use a null dismiss listener.
        return showPhoneDialog$default(context, phoneNumber, null, 4, null);
    }
}
