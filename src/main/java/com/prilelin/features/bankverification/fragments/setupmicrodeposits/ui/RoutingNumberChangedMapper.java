/*
 * Wraps each settled routing-number string from the fragment's text stream in a new
 * RoutingNumberChanged intent for the view model; this is the last step before the merge into the
 * intent stream.
 */
package com.prilelin.features.bankverification.fragments.setupmicrodeposits.ui;

import com.prilelin.features.bankverification.fragments.setupmicrodeposits.presentation.BankSetupMicrodepositsMVI;

import io.reactivex.functions.Function;

final class RoutingNumberChangedMapper implements Function<String, BankSetupMicrodepositsMVI.ViewIntent.RoutingNumberChanged> {
    /**
     * Stateless shared instance, reused for every emission of the routing field.
     */
    public static final RoutingNumberChangedMapper INSTANCE = new RoutingNumberChangedMapper();

    RoutingNumberChangedMapper() {
    }

    @Override
    public final BankSetupMicrodepositsMVI.ViewIntent.RoutingNumberChanged apply(String text) {
        return new BankSetupMicrodepositsMVI.ViewIntent.RoutingNumberChanged(text);
    }
}
