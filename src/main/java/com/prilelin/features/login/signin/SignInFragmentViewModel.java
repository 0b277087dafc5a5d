/*
 * Drives the sign-in screen. The setters store email and password and recompute the button state,
 * and a click starts one sign-in request through LoginManager. Loading, token, error and button
 * state flow out through relays, and success and failure are each tracked as analytics events
 * before being published. A password-reset call is validated and handed back to the caller, and
 * dispose cancels only the sign-in request.
 */
package com.prilelin.features.login.signin;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.responses.auth.SignInResponse;
import com.prilelin.data.api.LoginManager;
import com.prilelin.util.InputValidator;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import kotlin.Unit;

import rx.Observable;

public final class SignInFragmentViewModel implements SignInViewModel {
	private final LoginManager loginManager;
	private final AnalyticsTracker analyticsHub;
	private final Scheduler mainScheduler;
	private String email;
	private String password;
	/**
	 * Holds the running sign-in request. It starts out already disposed so the first click goes
	 * through, and a finished request reports disposed again, which allows a retry.
	 */
	private Disposable signInDisposable;
	/**
	 * Replays the latest sign-in response to new subscribers, while errors use a publish relay, so
	 * only subscribers present at that moment see them.
	 */
	private final BehaviorRelay<SignInResponse> authToken;
	private final BehaviorRelay<Boolean> isButtonEnabled;
	private final BehaviorRelay<Boolean> isLoading;
	private final PublishRelay<Throwable> errors;

	@Inject
	public SignInFragmentViewModel(LoginManager loginManager, AnalyticsTracker
		analyticsHub, Scheduler mainScheduler) {
		super();
		this.loginManager = loginManager;
		this.analyticsHub = analyticsHub;
		this.mainScheduler = mainScheduler;
		this.email = "";
		this.password = "";
		this.signInDisposable = Disposables.disposed();
		this.authToken = BehaviorRelay.create();
		// The button starts disabled until both fields pass validation, and isLoading has no
		// initial value, so nothing is emitted before the first request.
		this.isButtonEnabled = BehaviorRelay.create(false);
		this.isLoading = BehaviorRelay.create();
		this.errors = PublishRelay.create();
	}

	@Override
	public BehaviorRelay<SignInResponse> getAuthToken() {
		return this.authToken;
	}

	@Override
	public BehaviorRelay<Boolean> isButtonEnabled() {
		return this.isButtonEnabled;
	}

	@Override
	public BehaviorRelay<Boolean> isLoading() {
		return this.isLoading;
	}

	@Override
	public PublishRelay<Throwable> getErrors() {
		return this.errors;
	}

	@Override
	public void signInClicked() {
		// Only one sign-in request may run at a time.
		if (this.signInDisposable.isDisposed()) {
			this.signInDisposable = this.loginManager.signIn(this.email, this.password)
				.doOnSubscribe(new Consumer<Disposable>() {
					@Override
					public void accept(Disposable subscription) {
						// Emitted on the subscribing thread, before the request runs.
						SignInFragmentViewModel.this.isLoading().call(true);
					}
				}).doOnEvent(new BiConsumer<SignInResponse, Throwable>() {
					@Override
					public void accept(SignInResponse response, Throwable error) {
						// Runs on success or error and before observeOn, so loading turns off on
						// the upstream thread before the result is handled on the main scheduler.
						SignInFragmentViewModel.this.isLoading().call(false);
					}
				}).observeOn(this.mainScheduler).subscribe(new Consumer<SignInResponse>() {
					@Override
					public void accept(SignInResponse response) {
						SignInFragmentViewModel.this.onSignIn(response);
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable error) {
						SignInFragmentViewModel.this.onSignInError(error);
					}
				});
		}

	}

	@Override
	public void setEmail(String email) {
		this.email = email;
		this.setButtonEnabled();
	}

	@Override
	public void setPassword(String password) {
		this.password = password;
		this.setButtonEnabled();
	}

	@Override
	public Observable<Unit> sendEmail(String email) {
		Observable<Unit> result;
		if (InputValidator.isValidEmail(email)) {
			// The reset Completable emits no items, so the returned Observable only completes or
			// fails, and dispose does not cancel it.
			result = RxJavaInterop.toV1Observable(this.sendResetRequest(email).<Unit>toObservable(), BackpressureStrategy.DROP);
		} else {
			// An invalid address fails at once without contacting LoginManager.
			result = Observable.error(new IllegalArgumentException("Email address not valid."));
		}

		return result;
	}

	@Override
	public void dispose() {
		this.signInDisposable.dispose();
	}

	private final void setButtonEnabled() {
		// Both checks must pass, and the flag is recomputed on every email or password change, so
		// it clears as soon as either field becomes invalid.
		this.isButtonEnabled().call(InputValidator.isMinLengthAfterTrim(this.password) && InputValidator.isValidEmail(this.email));
	}

	private final void onSignIn(SignInResponse it) {
		this.analyticsHub.track(SignInAnalyticsEvents.INSTANCE.getSignInSuccess());
		this.getAuthToken().call(it);
	}

	private final void onSignInError(Throwable it) {
		this.analyticsHub.track(SignInAnalyticsEvents.INSTANCE.getSignInFailure());
		this.getErrors().call(it);
	}

	private final Completable sendResetRequest(String email) {
		return this.loginManager.resetPassword(email);
	}
}
