/*
 * Implements the bank-account operations by handing each call straight to the injected BankApi.
 * Every result is the API's own Single or Completable, and nothing is cached, mapped or retried in
 * between.
 */
package com.prilelin.repos.bank;

import com.prilelin.api.apis.BankApi;
import com.prilelin.api.models.BankAccount;
import com.prilelin.api.requests.bank.ConfirmMicrodepositsRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class BankRepositoryImpl implements BankRepository {
    private final BankApi bankApi;

    @Inject
    public BankRepositoryImpl(BankApi bankApi) {
        // The API must be non-null, so a missing dependency fails here at construction instead of
        // on the first call.
        Intrinsics.checkParameterIsNotNull(bankApi, "bankApi");
        this.bankApi = bankApi;
    }

    @Override
    public Single<List<BankAccount>> getBankAccounts() {
        // The account list comes from the API's bank-details call, and its errors reach the
        // subscriber as they are.
        return this.bankApi.getBankDetails();
    }

    @Override
    public Completable deleteBankAccount(int id) {
        return this.bankApi.deleteBankAccount(id);
    }

    @Override
    public Completable confirmMicrodeposits(int amount1, int amount2) {
        // Both amounts travel together in one ConfirmMicrodepositsRequest rather than as separate
        // arguments.
        return this.bankApi.confirmMicroDeposits(new ConfirmMicrodepositsRequest(amount1, amount2));
    }
}
