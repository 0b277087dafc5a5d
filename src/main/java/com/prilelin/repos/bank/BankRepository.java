/*
 * Declares the bank-account operations: list the accounts, delete one by id, and confirm two
 * microdeposit amounts, each as an Rx result.
 */
package com.prilelin.repos.bank;

import com.prilelin.api.models.BankAccount;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface BankRepository {

    Completable deleteBankAccount(final int id);

    Completable confirmMicrodeposits(final int amount1, final int amount2);

    Single<List<BankAccount>> getBankAccounts();
}
