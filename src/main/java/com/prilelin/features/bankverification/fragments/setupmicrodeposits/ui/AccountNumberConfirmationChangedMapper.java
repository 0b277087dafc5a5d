/*
 * Wraps each settled confirmation-field string in a new AccountNumberConfirmationChanged intent,
 * the last step of the confirmation field's chain before it is merged into the fragment's intent
 * stream.
 */
package com.prilelin.features.bankverification.fragments.setupmicrodeposits.ui;

import com.prilelin.features.bankverification.fragments.setupmicrodeposits.presentation.BankSetupMicrodepositsMVI;

import io.reactivex.functions.Function;

final class AccountNumberConfirmationChangedMapper implements Function<String, BankSetupMicrodepositsMVI.ViewIntent.AccountNumberConfirmationChanged> {
    /**
     * Stateless shared instance; apply keeps no state between calls, so it can serve every
     * emission.
     */
    public static final AccountNumberConfirmationChangedMapper INSTANCE = new AccountNumberConfirmationChangedMapper();

    AccountNumberConfirmationChangedMapper() {
    }

    @Override
    public final BankSetupMicrodepositsMVI.ViewIntent.AccountNumberConfirmationChanged apply(String text) {
        return new BankSetupMicrodepositsMVI.ViewIntent.AccountNumberConfirmationChanged(text);
    }
}
