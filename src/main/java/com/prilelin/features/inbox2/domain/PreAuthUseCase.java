/*
 * Turns pre-auth requests into navigation side effects. Requests fed through subscribeToRequests
 * go into a PublishRelay. A subscription made in the constructor keeps only SignIn requests and
 * opens the sign-up/sign-in screen for each one. No response is ever produced, so getResponses is
 * Observable.never(). The constructor's subscription is held in the CompositeDisposable and ends
 * on dispose. Each subscription returned by subscribeToRequests belongs to its caller.
 */
package com.prilelin.features.inbox2.domain;

import com.prilelin.common.util.ReactiveSchedulersKt;
import com.prilelin.features.account.overview.presentation.AccountOverviewNavigator;
import com.prilelin.features.inbox2.data.PreAuthRequest;
import com.prilelin.features.inbox2.data.PreAuthResponse;
import com.prilelin.mvi.base.ViewModel;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class PreAuthUseCase implements ViewModel<PreAuthResponse, PreAuthRequest> {

  private final PublishRelay<PreAuthRequest> requestRelay;
  private final Observable<PreAuthResponse> responses;
  private final AccountOverviewNavigator navigator;
  private final CompositeDisposable disposable;

  public PreAuthUseCase(AccountOverviewNavigator navigator) {
    Intrinsics.checkParameterIsNotNull(navigator, "navigator");
    this.navigator = navigator;
    PublishRelay<PreAuthRequest> relay = PublishRelay.create();
    Intrinsics.checkExpressionValueIsNotNull(relay, "PublishRelay.create<T>()");
    this.requestRelay = relay;
    this.disposable = new CompositeDisposable();

    Disposable subscription;
    Observable<PreAuthRequest.Navigate.SignIn> openSignInRequests = requestRelay.ofType(PreAuthRequest.Navigate.SignIn.class);
    Intrinsics.checkExpressionValueIsNotNull(openSignInRequests, "openSignInRequests");
    // Subscribing here means sign-in requests are handled as soon as the object exists, even if
    // nothing ever reads getResponses.
    subscription = onSignInRequest(openSignInRequests).subscribe();
    Intrinsics.checkExpressionValueIsNotNull(subscription, "onSignInRequest(openSignInRequests).subscribe()");
    ReactiveSchedulersKt.addTo(disposable, subscription);
    Observable<PreAuthResponse> noResponses = Observable.never();
    Intrinsics.checkExpressionValueIsNotNull(noResponses, "Observable.never()");
    this.responses = noResponses;
  }

  @Override
  public Observable<PreAuthResponse> getResponses() {
    return responses;
  }

  @Override
  public Disposable subscribeToRequests(Observable<PreAuthRequest> requests) {
    Intrinsics.checkParameterIsNotNull(requests, "requests");
    // The relay is used only as the onNext consumer, so completion of one requests stream does not
    // end the relay. Later streams can still be subscribed into it.
    Disposable subscription = requests.subscribe(requestRelay);
    Intrinsics.checkExpressionValueIsNotNull(subscription, "requests.subscribe(requestRelay)");
    return subscription;
  }

  @Override
  public boolean isDisposed() {
    return disposable.isDisposed();
  }

  @Override
  public void dispose() {
    // This only stops sign-in handling. Subscriptions handed out by subscribeToRequests are not in
    // this container and stay active until their owners dispose them.
    disposable.dispose();
  }

  private Observable<PreAuthResponse> onSignInRequest(Observable<PreAuthRequest.Navigate.SignIn> requests) {
    // For each request the navigation runs as a side effect and an empty inner stream is returned,
    // so the resulting observable never emits a response.
    Observable<PreAuthResponse> signInResponses = requests.flatMap(it -> {
      navigator.openSignUpSignIn();
      return Observable.empty();
    });
    Intrinsics.checkExpressionValueIsNotNull(signInResponses, "requests.flatMap {\n    n…ty<PreAuthResponse>()\n  }");
    return signInResponses;
  }


}
