package com.prilelin.features.account.logininfo;

import com.prilelin.api.models.User;
import com.prilelin.common.viewmodel.ViewModelDisposable;

import rx.Observable;

/**
 * Login-info operations. Each one returns its result as an Observable value.
 */
public interface LoginInformationViewModel extends ViewModelDisposable {

    Observable<Boolean> verifyPassword(String password);
    Observable<User> updateEmail(String email);
    Observable<User> updatePassword(String oldPassword, String newPassword);
}
