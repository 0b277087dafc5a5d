/*
 * Turns each account-overview intent into a stream of Results for the reducer. Refresh starts a
 * load: if a session exists, the current user is fetched from UserRepo and the stream emits
 * loading and then the user or an error; with no session it emits loading and then an error. Every
 * other intent first runs its side effects synchronously (analytics tracking, navigation, session
 * deletion) and then emits a single Result.second wrapping the intent. The reducer keeps the
 * current state for that Result.
 */
package com.prilelin.features.account.overview.presentation;

import arrow.core.Option;

import com.prilelin.api.models.User;
import com.prilelin.data.api.UserRepo;
import com.prilelin.data.app.SessionManager;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.features.account.overview.presentation.AccountOverviewViewModel.Companion.Result;
import com.prilelin.util.OptionalUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AccountOverviewDriver implements Function1<AccountOverviewMVI.ViewIntent, Observable<AccountOverviewViewModel.Companion.Result>> {
  private final UserRepo userRepo;
  private final SessionRepository meRepo;
  private final AccountOverviewNavigator navigator;
  private final AnalyticsTracker analyticsHub;
  private final SessionManager sessionManager;

  public AccountOverviewDriver(UserRepo userRepo, SessionRepository meRepo, AccountOverviewNavigator navigator, AnalyticsTracker analyticsHub, SessionManager sessionManager) {
    Intrinsics.checkParameterIsNotNull(userRepo, "userRepo");
    Intrinsics.checkParameterIsNotNull(meRepo, "meRepo");
    Intrinsics.checkParameterIsNotNull(navigator, "navigator");
    Intrinsics.checkParameterIsNotNull(analyticsHub, "analyticsHub");
    Intrinsics.checkParameterIsNotNull(sessionManager, "sessionManager");
    this.userRepo = userRepo;
    this.meRepo = meRepo;
    this.navigator = navigator;
    this.analyticsHub = analyticsHub;
    this.sessionManager = sessionManager;
  }

  @Override
  public Observable<AccountOverviewViewModel.Companion.Result> invoke(AccountOverviewMVI.ViewIntent intent) {
    Intrinsics.checkParameterIsNotNull(intent, "intent");
    Observable<AccountOverviewViewModel.Companion.Result> results;
    // Refresh is the only intent that yields a load stream; every other intent takes the else
    // branch.
    if (Intrinsics.areEqual(intent, AccountOverviewMVI.ViewIntent.Refresh.INSTANCE)) {
      // Login is checked before anything subscribes, so a logged-out session never calls userRepo.
      if (this.meRepo.isLoggedIn()) {
        // startWith puts firstLoading ahead of the user, who is mapped into Result.first. An
        // exception from the repository or from getOrThrow becomes firstError through
        // onErrorReturn, so the stream completes normally instead of ending with an error.
        results = this.userRepo.get()
            .map((Function<Option<User>, AccountOverviewViewModel.Companion.Result>) it ->
                Result.Companion.first(OptionalUtils.getOrThrow(it, "User is not logged in")))
            .onErrorReturn((Function<Throwable, AccountOverviewViewModel.Companion.Result>) it ->
                Result.Companion.firstError(it))
            .toObservable()
            .startWith(Result.Companion.firstLoading());
      } else {
        // Example: when logged out, Refresh emits firstLoading and then firstError holding a
        // Throwable whose message is "User is not logged in".
        results = Observable.just(Result.Companion.firstError(new Throwable("User is not logged in")))
            .startWith(Result.Companion.firstLoading());
      }

      Intrinsics.checkExpressionValueIsNotNull(results, "if (meRepo.isLoggedIn())\u2026t.firstLoading())\n      }");
    } else {
      // These side effects run inside invoke, before the returned observable exists, so they
      // happen even if nothing subscribes.
      if (Intrinsics.areEqual(intent, AccountOverviewMVI.ViewIntent.AuthIntent.VerificationsClicked.INSTANCE)) {
        this.analyticsHub.track(AccountOverviewAnalyticsEvents.verificationsClicked);
        this.navigator.openVerifications();
      } else if (Intrinsics.areEqual(intent, AccountOverviewMVI.ViewIntent.AuthIntent.AccountClicked.INSTANCE)) {
        this.analyticsHub.track(AccountOverviewAnalyticsEvents.accountClicked);
        this.navigator.openAccount();
      } else if (Intrinsics.areEqual(intent, AccountOverviewMVI.ViewIntent.AuthIntent.PublicProfileClicked.INSTANCE)) {
        // No analytics event is sent here. meRepo.getMe() must return a user, because a null
        // throws NullPointerException before navigation.
        AccountOverviewNavigator navigator = this.navigator;
        User me = this.meRepo.getMe();
        if (me == null) {
          Intrinsics.throwNpe();
        }

        navigator.openPublicProfile(me.getId());
      } else if (Intrinsics.areEqual(intent, AccountOverviewMVI.ViewIntent.AuthIntent.SignOutClicked.INSTANCE)) {
        // The stored session is deleted before the navigator is told to sign out.
        this.sessionManager.delete();
        this.navigator.signOut();
      } else if (Intrinsics.areEqual(intent, AccountOverviewMVI.ViewIntent.UnAuthIntent.SignUpSignInClicked.INSTANCE)) {
        this.analyticsHub.track(AccountOverviewAnalyticsEvents.menuSignUpSignInClicked);
        this.navigator.openSignUpSignIn();
      } else if (Intrinsics.areEqual(intent, AccountOverviewMVI.ViewIntent.SupportClicked.INSTANCE)) {
        this.analyticsHub.track(AccountOverviewAnalyticsEvents.supportClicked);
        this.navigator.openSupport();
      } else if (Intrinsics.areEqual(intent, AccountOverviewMVI.ViewIntent.DevSettingsClicked.INSTANCE)) {
        this.navigator.openDevSettings();
      }

      // Intents with no branch above, such as GetStartedClicked or UpdateInfoClicked, reach this
      // line with no side effect and still emit their Result.second.
      results = Observable.just(Result.Companion.second(intent));
      Intrinsics.checkExpressionValueIsNotNull(results, "Observable.just(Result.second(intent))");
    }

    return results;
  }
}
