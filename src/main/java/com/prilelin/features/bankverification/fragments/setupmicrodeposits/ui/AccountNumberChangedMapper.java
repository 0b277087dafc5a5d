/*
 * Wraps each settled account-number string from the fragment's text stream in a new
 * AccountNumberChanged intent, so the view model receives the field's latest text as an intent
 * value.
 */
package com.prilelin.features.bankverification.fragments.setupmicrodeposits.ui;

import com.prilelin.features.bankverification.fragments.setupmicrodeposits.presentation.BankSetupMicrodepositsMVI;

import io.reactivex.functions.Function;

final class AccountNumberChangedMapper implements Function<String, BankSetupMicrodepositsMVI.ViewIntent.AccountNumberChanged> {
    /**
     * One shared, stateless instance is used by the account field's map step, so no new mapper is
     * made per subscription.
     */
    public static final AccountNumberChangedMapper INSTANCE = new AccountNumberChangedMapper();

    AccountNumberChangedMapper() {
    }

    @Override
    public final BankSetupMicrodepositsMVI.ViewIntent.AccountNumberChanged apply(String text) {
        return new BankSetupMicrodepositsMVI.ViewIntent.AccountNumberChanged(text);
    }
}
