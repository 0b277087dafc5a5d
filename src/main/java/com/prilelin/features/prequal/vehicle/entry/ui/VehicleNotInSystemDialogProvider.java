/*
 * Lazy provider for the fragment's vehicle-not-found dialog, built on first access so that the
 * fragment's context is available.
 */
package com.prilelin.features.prequal.vehicle.entry.ui;

import android.content.Context;

import com.prilelin.R;
import com.prilelin.ui.widgets.dialog.IconDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class VehicleNotInSystemDialogProvider extends Lambda<IconDialog> implements Function0<IconDialog> {
    final RefiVehicleEntryFragment fragment;

    VehicleNotInSystemDialogProvider(RefiVehicleEntryFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Builds the dialog shown when the view state reports that the vehicle was not found. It runs
     * lazily on the fragment's first access and throws if the fragment has no context then. The
     * dialog uses the car-details icon, the not-found title and content, and an OK button. Its
     * dismissal is wired to a VehicleNotInSystemDismissAction, which sends DismissDialog through
     * the fragment's relay.
     */
    public final IconDialog invoke() {
        Context context = this.fragment.getContext();
        if(context == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        Integer icon = Integer.valueOf(R.drawable.ic_icon_car_details);
        Integer title = Integer.valueOf(R.string.refi_vehicle_entry_not_found_title);
        Integer content = Integer.valueOf(R.string.refi_vehicle_entry_not_found_content);
        Integer button = Integer.valueOf(R.string.ok);
        Function0 dismissAction = (Function0)(new VehicleNotInSystemDismissAction(this));
        // the mask and the trailing null leave the remaining arguments at their defaults
        IconDialog dialog = new IconDialog(context, null, 0, icon, null, title, null, content, null, false, button, null, null, null, null, null, dismissAction, false, 195414, null);
        return dialog;
    }
}
