/*
 * Dismiss callback for the registered-owner dialog. invoke delegates to dismissDialog, which
 * reaches the fragment through the provider that created it and pushes DismissDialog into the
 * fragment's relay.
 */
package com.prilelin.features.prequal.vehicle.entry.ui;

import com.prilelin.features.prequal.vehicle.entry.data.RefiVehicleViewIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RegisteredOwnerDismissAction extends Lambda implements Function0 {
    final RegisteredOwnerDialogProvider provider;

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

    RegisteredOwnerDismissAction(RegisteredOwnerDialogProvider provider) {
        super(0);
        this.provider = provider;
    }
}
