/*
 * Maps each Unit from a routing-help button click to the single shared ShowRoutingHelpDialog
 * intent; the input is ignored, and the same object is returned on every click.
 */
package com.prilelin.features.bankverification.fragments.setupmicrodeposits.ui;

import com.prilelin.features.bankverification.fragments.setupmicrodeposits.presentation.BankSetupMicrodepositsMVI;

import io.reactivex.functions.Function;

import kotlin.Unit;

final class ShowRoutingHelpDialogMapper implements Function<Unit, BankSetupMicrodepositsMVI.ViewIntent.ShowRoutingHelpDialog> {
    /**
     * Stateless instance shared by the click chain.
     */
    public static final ShowRoutingHelpDialogMapper INSTANCE = new ShowRoutingHelpDialogMapper();

    ShowRoutingHelpDialogMapper() {
    }

    @Override
    public final BankSetupMicrodepositsMVI.ViewIntent.ShowRoutingHelpDialog apply(Unit unit) {
        return BankSetupMicrodepositsMVI.ViewIntent.ShowRoutingHelpDialog.INSTANCE;
    }
}
