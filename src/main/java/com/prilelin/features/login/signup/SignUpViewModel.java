/*
 * Contract through which the sign-up fragment reaches its view model: affiliate loading and update
 * as RxJava 2 Singles, sign-up and location-derived state as RxJava 1 Observables, plus a
 * synchronous read of the latest state.
 */
package com.prilelin.features.login.signup;

import android.content.Context;

import com.prilelin.api.models.Affiliate;
import com.prilelin.api.models.State;
import com.prilelin.api.models.User;
import com.prilelin.api.responses.auth.SignInResponse;
import com.prilelin.common.viewmodel.ViewModelDisposable;

import io.reactivex.Single;

import java.util.List;

import rx.Observable;

public interface SignUpViewModel extends ViewModelDisposable {
   Single<List<Affiliate>> getAffiliatesList();

   Observable<State> getState(Context context);

   State getStateSync();

   Observable<Boolean> signUp(String firstName, String lastName, String email, String password, State state);

   Observable<SignInResponse> signUpResponse();

   Observable<State> state();

   Single<User> updateUserWithAffiliate(Affiliate affiliate);
}
