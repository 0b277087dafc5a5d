/*
 * Dismiss callback for the vehicle-not-found dialog. invoke calls dismissDialog, which reaches the
 * fragment through the provider and pushes DismissDialog into its relay, the same intent the
 * registered-owner dialog sends.
 */
package com.prilelin.features.prequal.vehicle.entry.ui;

import com.prilelin.features.prequal.vehicle.entry.data.RefiVehicleViewIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VehicleNotInSystemDismissAction extends Lambda implements Function0 {
    final VehicleNotInSystemDialogProvider provider;

    /**
     * Returns Unit to satisfy the Function0 contract.
     */
    public Object invoke() {
        this.dismissDialog();
        return Unit.INSTANCE;
    }

    public final void dismissDialog() {
        this.provider.fragment.viewIntents.accept(RefiVehicleViewIntent.DismissDialog.INSTANCE);
    }

    VehicleNotInSystemDismissAction(VehicleNotInSystemDialogProvider provider) {
        super(0);
        this.provider = provider;
    }
}
