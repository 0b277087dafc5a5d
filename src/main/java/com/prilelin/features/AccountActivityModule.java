/*
 * Provides the FragmentActivity binding by handing back the AccountActivity itself;
 * AccountActivityModule_ProvideActivityFactory calls it for each request.
 */
package com.prilelin.features;

import android.support.v4.app.FragmentActivity;

import com.prilelin.features.account.AccountActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AccountActivityModule {
    public static final AccountActivityModule INSTANCE = new AccountActivityModule();

    private AccountActivityModule() {
    }

    /**
     * Returns its argument unchanged, typed as FragmentActivity; a null argument throws first.
     */
    public static final FragmentActivity provideActivity(AccountActivity accountActivity) {
        Intrinsics.checkParameterIsNotNull(accountActivity, "accountActivity");
        return accountActivity;
    }
}
