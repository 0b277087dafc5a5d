package com.prilelin.features.account;

import com.prilelin.api.models.User;
import com.prilelin.common.viewmodel.ViewModelDisposable;

import java.io.File;

import rx.e_2;

/**
 * Exposes the signed-in user and avatar upload to the account screen.
 */
public interface AccountViewModel extends ViewModelDisposable {
    e_2<User> getUser();

    /**
     * Takes the new avatar as a file.
     */
    e_2<Boolean> updateAvatarImage(File imageFile);
}
