package com.prilelin.features.account.verifications.myverifications.ui;

import android.content.Intent;

/**
 * Where the my-verifications screen goes; MyVerificationsNavigatorImpl runs each on the active activity.
 */
public interface MyVerificationsNavigator {
    void startActivityForResult(Intent intent, int requestCode);

    void exit();

    void navigateToPublicProfile(int userId);

    void openPhotoSelectorForProfilePhoto();

    void startVerifyEmailActivity();

    void startAddDriverLicenseActivity();

    void startAddBankAccountActivity();

    void startConfirmMicrodepositsActivity();
}
