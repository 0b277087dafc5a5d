/*
 * Maps each Unit from an account-help button click to the single shared ShowAccountHelpDialog
 * intent; the click carries no data, so the same object is returned every time.
 */
package com.prilelin.features.bankverification.fragments.setupmicrodeposits.ui;

import com.prilelin.features.bankverification.fragments.setupmicrodeposits.presentation.BankSetupMicrodepositsMVI;

import io.reactivex.functions.Function;

import kotlin.Unit;

final class ShowAccountHelpDialogMapper implements Function<Unit, BankSetupMicrodepositsMVI.ViewIntent.ShowAccountHelpDialog> {
    /**
     * Stateless instance shared by the click chain.
     */
    public static final ShowAccountHelpDialogMapper INSTANCE = new ShowAccountHelpDialogMapper();

    ShowAccountHelpDialogMapper() {
    }

    @Override
    public final BankSetupMicrodepositsMVI.ViewIntent.ShowAccountHelpDialog apply(Unit unit) {
        return BankSetupMicrodepositsMVI.ViewIntent.ShowAccountHelpDialog.INSTANCE;
    }
}
