package com.prilelin.data.api;

import com.prilelin.api.models.State;
import com.prilelin.api.responses.auth.SignInResponse;

import io.reactivex.b_2;
import io.reactivex.x;

/**
 * Account operations keyed by email: sign in, sign up with contact and state details, and password
 * reset.
 */
public interface LoginManager {

    x<SignInResponse> signIn(String email, String password);

    x<SignInResponse> signUp(String firstName, String lastName, String email, String password,
                                  String mobileNumber, State state);

    b_2 resetPassword(String email);
}
