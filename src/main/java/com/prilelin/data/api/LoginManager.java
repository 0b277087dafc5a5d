/*
 * Declares account operations: sign-in and sign-up each yield a SignInResponse as an RxJava 2
 * Single, while password reset only signals completion.
 */
package com.prilelin.data.api;

import com.prilelin.api.models.State;
import com.prilelin.api.responses.auth.SignInResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface LoginManager {

    Single<SignInResponse> signIn(String email, String password);

    Single<SignInResponse> signUp(String firstName, String lastName, String email, String password,
                                  String mobileNumber, State state);

    Completable resetPassword(String email);
}
