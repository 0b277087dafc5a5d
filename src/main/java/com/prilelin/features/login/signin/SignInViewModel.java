/*
 * Contract the sign-in screen works against: state and results arrive as Observables, while user
 * input and clicks are pushed through the void methods.
 */
package com.prilelin.features.login.signin;

import com.prilelin.api.responses.auth.SignInResponse;

import kotlin.Unit;

import rx.Observable;

public interface SignInViewModel {

	Observable<SignInResponse> getAuthToken();

	Observable<Boolean> isButtonEnabled();

	Observable<Boolean> isLoading();

	Observable<Throwable> getErrors();

	void signInClicked();

	void setEmail(String email);

	void setPassword(String password);

	Observable<Unit> sendEmail(String email);

	void dispose();

}
