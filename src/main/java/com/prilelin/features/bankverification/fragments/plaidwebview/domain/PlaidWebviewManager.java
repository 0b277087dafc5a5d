/*
 * Declares what the Plaid webview screen needs from its domain layer: going back or exiting, the
 * starting Link URL, submitting a linked bank as an observable async result, and two analytics
 * events.
 */
package com.prilelin.features.bankverification.fragments.plaidwebview.domain;

import com.prilelin.api.models.BankAccount;
import com.prilelin.api.requests.bank.AddBankAccountPlaidLinkRequest;
import com.prilelin.mvi.AsyncResult;

import io.reactivex.Observable;

public interface PlaidWebviewManager {
  void goBack();

  String getInitialPlaidUrl();

  Observable<AsyncResult<BankAccount>> addPlaidLinkBank(AddBankAccountPlaidLinkRequest request);

  void exit();

  void fireAnalyticsExitedPlaid();

  void fireAnalyticsPlaidAddedBank();
}
