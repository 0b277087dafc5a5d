/*
 * Reduces each Result from the driver into the next screen state. A load result becomes
 * LoadingViewState while in progress, an AuthViewState with rows from AccountResolver once the
 * user arrives, or an UnAuthViewState after logging the error. An intent echo leaves the state
 * unchanged, because its side effects have already run in the driver.
 */
package com.prilelin.features.account.overview.presentation;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.api.models.User;
import com.prilelin.features.account.overview.helpers.AccountResolver;
import com.prilelin.mvi.AsyncResult;
import com.prilelin.mvi.InProgress;
import com.prilelin.ui.widgets.list.ListState;

import io.andyfox.unions.Union2;
import io.andyfox.unions.Union3;

import java.util.Collection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AccountOverviewReducer {
  public static final AccountOverviewReducer INSTANCE;

  /**
   * Returns a function that closes over resolver and breadcrumber; each call maps the previous
   * state and one Result to the next state.
   */
  public final Function2<AccountOverviewMVI.ViewState, AccountOverviewViewModel.Companion.Result, AccountOverviewMVI.ViewState> reduce(final AccountResolver resolver, final Logger breadcrumber) {
    Intrinsics.checkParameterIsNotNull(resolver, "resolver");
    Intrinsics.checkParameterIsNotNull(breadcrumber, "breadcrumber");
    return new Function2<AccountOverviewMVI.ViewState, AccountOverviewViewModel.Companion.Result, AccountOverviewMVI.ViewState>() {
      @Override
      public final AccountOverviewMVI.ViewState invoke(AccountOverviewMVI.ViewState state, AccountOverviewViewModel.Companion.Result result) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        Intrinsics.checkParameterIsNotNull(result, "result");
        AccountOverviewMVI.ViewState newState;
        Union2 union2 = result.getUnion2();
        // Union2.First wraps the AsyncResult from a Refresh, whose Union3 cases are in progress,
        // user loaded and failed.
        if (union2 instanceof Union2.First) {
          Union3 union = ((AsyncResult)((Union2.First)union2).getValue()).getUnion();
          if (union instanceof Union3.First) {
            InProgress helpers = (InProgress)((Union3.First)union).getValue();
            newState = AccountOverviewMVI.ViewState.LoadingViewState.INSTANCE;
          } else if (union instanceof Union3.Second) {
            User user = (User)((Union3.Second)union).getValue();
            // Example: a loaded user gives an AuthViewState whose six rows come in this order:
            // header, trust divider, verifications, account divider, account, support.
            newState = new AccountOverviewMVI.ViewState.AuthViewState(user.getId(), CollectionsKt.plus((Collection) CollectionsKt.listOf((new ListState[]{resolver.Header(user), resolver.getTrustDivider(), resolver.Verifications(user), resolver.getAccountDivider(), resolver.getAccount(), resolver.getSupport()})), (Iterable)CollectionsKt.emptyList()));
          } else {
            if (!(union instanceof Union3.Third)) {
              // Reached only if the union is none of its three known subtypes.
              throw new NoWhenBranchMatchedException();
            }

            Throwable e = (Throwable)((Union3.Third)union).getValue();
            // The failure is logged before falling back to the two-row signed-out layout: account
            // divider, then support.
            breadcrumber.logException(e);
            newState = new AccountOverviewMVI.ViewState.UnAuthViewState(CollectionsKt.plus((Collection)CollectionsKt.listOf((new ListState[]{resolver.getAccountDivider(), resolver.getSupport()})), (Iterable)CollectionsKt.emptyList()));
          }
        } else {
          // Union2.Second echoes an intent, so the current state is returned unchanged.
          if (!(union2 instanceof Union2.Second)) {
            throw new NoWhenBranchMatchedException();
          }

          AccountOverviewMVI.ViewIntent intent = (AccountOverviewMVI.ViewIntent)((Union2.Second)union2).getValue();
          newState = state;
        }

        return newState;
      }
    };
  }

  private AccountOverviewReducer() {
  }

  static {
    // The single reducer object; the private constructor stops any other from being made.
    INSTANCE = new AccountOverviewReducer();
  }

}
