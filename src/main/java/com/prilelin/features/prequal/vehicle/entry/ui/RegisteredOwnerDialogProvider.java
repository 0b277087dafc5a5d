/*
 * Builds the warning dialog that the fragment shows while its view state reports that the user
 * must be the owner. The fragment wraps this provider in a lazy delegate, so invoke runs on first
 * access. It reads the fragment's context at that time and attaches a
 * RegisteredOwnerDismissAction, which sends DismissDialog back through the fragment's relay.
 */
package com.prilelin.features.prequal.vehicle.entry.ui;

import android.content.Context;

import com.prilelin.R;
import com.prilelin.ui.widgets.dialog.IconDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RegisteredOwnerDialogProvider extends Lambda<IconDialog> implements Function0<IconDialog> {
    final RefiVehicleEntryFragment fragment;

    RegisteredOwnerDialogProvider(RefiVehicleEntryFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * The warning icon, title, content and OK button text are given as resource ids.
     */
    public final IconDialog invoke() {
        Context context = this.fragment.getContext();
        // A null context, meaning a detached fragment, makes throwNpe raise an exception, so the
        // dialog can only be built while the fragment is attached.
        if(context == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        Integer icon = Integer.valueOf(R.drawable.ic_warning);
        Integer title = Integer.valueOf(R.string.refi_vehicle_must_be_owner_title);
        Integer content = Integer.valueOf(R.string.refi_vehicle_must_be_owner_content);
        Integer button = Integer.valueOf(R.string.ok);
        Function0 dismissAction = (Function0)(new RegisteredOwnerDismissAction(this));
        // the mask and the trailing null leave the remaining arguments at their defaults
        IconDialog dialog = new IconDialog(context, null, 0, icon, null, title, null, content, null, false, button, null, null, null, null, null, dismissAction, false, 195414, null);
        return dialog;
    }
}
