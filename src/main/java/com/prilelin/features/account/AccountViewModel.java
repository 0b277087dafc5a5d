/*
 * Contract for the account screen's state: a stream of the current user and an avatar update from
 * an image file.
 */
package com.prilelin.features.account;

import com.prilelin.api.models.User;
import com.prilelin.common.viewmodel.ViewModelDisposable;

import java.io.File;

import rx.Observable;

public interface AccountViewModel extends ViewModelDisposable {
    Observable<User> getUser();

    Observable<Boolean> updateAvatarImage(File imageFile);
}
