package com.prilelin.features.account.logininfo;

import com.prilelin.api.models.User;
import com.prilelin.common.viewmodel.ViewModelDisposable;

import rx.e_2;

/**
 * Login-info operations. Each one returns its result as an e_2 value.
 */
public interface LoginInformationViewModel extends ViewModelDisposable {

    e_2<Boolean> verifyPassword(String password);
    e_2<User> updateEmail(String email);
    e_2<User> updatePassword(String oldPassword, String newPassword);
}
