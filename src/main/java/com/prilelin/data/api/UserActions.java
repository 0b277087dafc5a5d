package com.prilelin.data.api;

import io.reactivex.Completable;

/**
 * Account actions that need the signed-in user's password.
 */
public interface UserActions {
    Completable reAuthenticate(String password);
}
