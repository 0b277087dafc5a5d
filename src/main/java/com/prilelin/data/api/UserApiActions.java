package com.prilelin.data.api;

import com.prilelin.api.apis.UserApi;

import io.reactivex.Completable;

/**
 * Re-authentication through the user API; it succeeds only when the answer says the password was verified.
 */
public final class UserApiActions implements UserActions {
    private final UserApi userApi;

    public UserApiActions(UserApi userApi) {
        this.userApi = userApi;
    }

    @Override
    public Completable reAuthenticate(String password) {
        return userApi.reAuthenticate(password).flatMapCompletable(response -> response.getVerified()
                ? Completable.complete() : Completable.error(new RuntimeException("Incorrect password")));
    }
}
