/*
 * Maps each Unit from a submit-button click to the shared SubmitButtonClicked singleton; the input
 * is ignored, so every click produces the identical intent object.
 */
package com.prilelin.features.bankverification.fragments.setupmicrodeposits.ui;

import com.prilelin.features.bankverification.fragments.setupmicrodeposits.presentation.BankSetupMicrodepositsMVI;

import io.reactivex.functions.Function;

import kotlin.Unit;

final class SubmitButtonClickedMapper implements Function<Unit, BankSetupMicrodepositsMVI.ViewIntent.SubmitButtonClicked> {
    /**
     * Stateless instance used by submitClicked.
     */
    public static final SubmitButtonClickedMapper INSTANCE = new SubmitButtonClickedMapper();

    SubmitButtonClickedMapper() {
    }

    @Override
    public final BankSetupMicrodepositsMVI.ViewIntent.SubmitButtonClicked apply(Unit unit) {
        return BankSetupMicrodepositsMVI.ViewIntent.SubmitButtonClicked.INSTANCE;
    }
}
