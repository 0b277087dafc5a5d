/*
 * Keeps the phone and password passed to updateUser and the license data passed to
 * submitLicenseData in public fields, so a test can read what a screen sent after driving it; both
 * calls answer at once through Single.just. Every other method throws
 * UnsupportedOperationException, so a screen that reaches one of them fails the test.
 */
package com.prilelin.features.todos.details;

import arrow.core.Option;

import com.google.gson.Gson;
import com.prilelin.api.models.Image;
import com.prilelin.api.models.ImageType;
import com.prilelin.api.models.LicenseData;
import com.prilelin.api.models.PublicProfile;
import com.prilelin.api.models.User;
import com.prilelin.api.responses.user.LicenseDataResponse;
import com.prilelin.data.api.UserRepo;

import io.reactivex.Single;

import java.io.File;
import java.util.Date;
import java.util.List;

/** A user repository that records what the to-do screens send it and answers with a user whose id is 1. */
public class RecordingUserRepo implements UserRepo {
    /**
     * Parsed from JSON that holds only an id, so every other field of this user keeps its default
     * value.
     */
    public static final User USER = new Gson().fromJson("{\"id\":1}", User.class);
    public String phone;
    public String password;
    public LicenseData licenseData;

    @Override public Single<User> updateUser(String firstName, String lastName, Date birthday, String phone, String email,
            String password, List<Integer> affiliations) {
        // Names, birthday, email and affiliations are not kept, so a test cannot check them
        // through this repository.
        this.phone = phone;
        this.password = password;
        return Single.just(USER);
    }

    @Override public Single<LicenseDataResponse> submitLicenseData(LicenseData licenseData) {
        this.licenseData = licenseData;
        return Single.just(new LicenseDataResponse(9, 1, licenseData));
    }

    @Override public Single<Option<Image>> getImage(ImageType imageType) { throw new UnsupportedOperationException(); }
    @Override public Single<Option<User>> get() { throw new UnsupportedOperationException(); }
    @Override public Single<Option<User>> getCoApp(int id) { throw new UnsupportedOperationException(); }
    @Override public Single<User> uploadUserImage(String path, ImageType imageType, Integer coApplicantId) { throw new UnsupportedOperationException(); }
    @Override public Single<User> updateUserAvatar(File file) { throw new UnsupportedOperationException(); }
    @Override public Single<PublicProfile> get(int id) { throw new UnsupportedOperationException(); }
}
