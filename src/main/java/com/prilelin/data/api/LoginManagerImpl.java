/*
 * Wraps the auth API's sign-in, sign-up and reset-password calls as Rx types without subscribing
 * to them, so no request runs until a caller subscribes. Each method builds a request object from
 * its arguments. Sign-in and sign-up attach the same success hook from startSession, so both
 * record the session identically. A failed API call skips the hook, leaves the session as it was
 * and reaches the subscriber as an error.
 */
package com.prilelin.data.api;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.apis.AuthApi;
import com.prilelin.api.models.State;
import com.prilelin.api.requests.auth.ResetPasswordRequest;
import com.prilelin.api.requests.auth.SignInRequest;
import com.prilelin.api.requests.auth.SignUpRequest;
import com.prilelin.api.responses.auth.SignInResponse;
import com.prilelin.data.app.SessionManager;

import java.util.Collections;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

/**
 * Signs in and up through the auth API. A successful answer starts the session with the returned
 * user and access token before the caller sees it.
 */
public final class LoginManagerImpl implements LoginManager {
    private final AuthApi authApi;
    private final SessionManager sessionManager;
    private final AnalyticsTracker analyticsTracker;

    public LoginManagerImpl(AuthApi authApi, SessionManager sessionManager, AnalyticsTracker analyticsTracker) {
        this.authApi = authApi;
        this.sessionManager = sessionManager;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public Single<SignInResponse> signIn(String email, String password) {
        // doOnSuccess runs before the subscriber's onSuccess; if sessionManager.create throws, the
        // subscriber gets that error instead of the response.
        return authApi.signIn(new SignInRequest(email, password)).doOnSuccess(startSession());
    }

    /**
     * The fifth argument is the password confirmation; the callers pass the password again.
     */
    @Override
    public Single<SignInResponse> signUp(String firstName, String lastName, String email, String password,
                                         String passwordConfirmation, State state) {
        // The trailing integer list is always empty from this method, whatever the caller passes.
        SignUpRequest request = new SignUpRequest(email, password, passwordConfirmation, state, firstName, lastName,
                Collections.<Integer>emptyList());
        return authApi.signUp(request).doOnSuccess(startSession());
    }

    @Override
    public Completable resetPassword(String email) {
        // ignoreElement discards the response body, so the caller sees only completion or the API
        // error.
        return authApi.resetPassword(new ResetPasswordRequest(email)).ignoreElement();
    }

    private Consumer<SignInResponse> startSession() {
        // A fresh consumer per call, but it holds no state; a null auth token would throw here and
        // turn the success into an error.
        return response -> sessionManager.create(response.getUser(), response.getAuthToken().getAccessToken());
    }
}
