package com.prilelin.data.api;

import com.prilelin.api.apis.UserApi;

import io.reactivex.Completable;

/**
 * Re-authentication through the user API; the answer's body is not needed, only its success.
 */
public final class UserApiActions implements UserActions {
    private final UserApi userApi;

    public UserApiActions(UserApi userApi) {
        this.userApi = userApi;
    }

    @Override
    public Completable reAuthenticate(String password) {
        return userApi.reAuthenticate(password).ignoreElement();
    }
}
