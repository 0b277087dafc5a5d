/*
 * Turns a debounced tab position into an account-type intent: position 0 gives
 * CheckingTabSelected, and for example position 1 gives SavingsTabSelected.
 */
package com.prilelin.features.bankverification.fragments.setupmicrodeposits.ui;

import com.prilelin.features.bankverification.fragments.setupmicrodeposits.presentation.BankSetupMicrodepositsMVI;

import io.reactivex.functions.Function;

final class TabViewIntentMapper implements Function<Integer, BankSetupMicrodepositsMVI.ViewIntent> {
    public static final TabViewIntentMapper INSTANCE = new TabViewIntentMapper();

    TabViewIntentMapper() {
    }

    // Tab 0 is checking, any other tab is savings
    @Override
    public final BankSetupMicrodepositsMVI.ViewIntent apply(Integer tabPosition) {
        // The Integer is unboxed for the comparison, so a null position would throw a
        // NullPointerException.
        return tabPosition == 0
                ? BankSetupMicrodepositsMVI.ViewIntent.CheckingTabSelected.INSTANCE
                : BankSetupMicrodepositsMVI.ViewIntent.SavingsTabSelected.INSTANCE;
    }
}
