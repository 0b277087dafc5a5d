/*
 * Declares the user-image view model: two streams carrying the latest upload and license results,
 * and two actions returning Boolean Observables. The implementation maps each action's result to
 * true. The interface extends ViewModelDisposable.
 */
package com.prilelin.features.todos.details.userimage;

import com.prilelin.api.models.ImageType;
import com.prilelin.api.models.User;
import com.prilelin.api.responses.user.LicenseDataResponse;
import com.prilelin.camera.license.DriverLicenseData;
import com.prilelin.common.viewmodel.ViewModelDisposable;

import rx.Observable;

public interface UserImageViewModel extends ViewModelDisposable {
    Observable<User> userImageUpload();

    Observable<LicenseDataResponse> licenseDataResponse();

    Observable<Boolean> uploadUserImage(String path, ImageType imageType);

    Observable<Boolean> submitLicenseData(DriverLicenseData data);
}
