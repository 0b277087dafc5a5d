/*
 * Retrofit interface for bank data: looking up a bank by routing number, adding a linked account,
 * listing and deleting the user's accounts, and confirming microdeposits. Calls that return
 * nothing useful are typed as Completable.
 */
package com.prilelin.api.apis;

import com.prilelin.api.models.Bank;
import com.prilelin.api.models.BankAccount;
import com.prilelin.api.requests.bank.AddBankAccountPlaidLinkRequest;
import com.prilelin.api.requests.bank.AddBankAccountRequest;
import com.prilelin.api.requests.bank.ConfirmMicrodepositsRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface BankApi {

	@GET("routing_numbers/{number}")
	Single<Bank> getBankFromRouting(@Path("number") String number);

	/**
	 * Both add methods POST to the same URL and differ only in the request body type, one with
	 * manual account details and one with a Plaid link.
	 */
	@POST("users/me/ach_accounts")
	Single<BankAccount> addBankAccount(@Body AddBankAccountRequest body);

	@POST("users/me/ach_accounts")
	Single<BankAccount> addBankAccountPlaidLink(@Body AddBankAccountPlaidLinkRequest body);

	@GET("users/me/ach_accounts")
	Single<List<BankAccount>> getBankDetails();

	/**
	 * Completable: only success or failure is reported, and any response body is ignored.
	 */
	@DELETE("users/me/ach_accounts/{id}")
	Completable deleteBankAccount(@Path("id") int id);

	@POST("bank_account_verifications")
	Completable confirmMicroDeposits(@Body ConfirmMicrodepositsRequest body);

}
