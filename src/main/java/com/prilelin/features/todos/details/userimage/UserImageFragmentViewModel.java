/*
 * Sends the user-image upload and the driver-license submission through the user repository, and
 * bridges each RxJava 2 result to an RxJava 1 Observable. Each result is pushed into a
 * BehaviorSubject and then mapped to true. Observers of userImageUpload() or licenseDataResponse()
 * therefore get the latest result, even one emitted before they subscribed. The two subjects are
 * the only shared state, and they change only while a caller is subscribed to a returned
 * Observable, because the doOnNext step runs only on subscription.
 */
package com.prilelin.features.todos.details.userimage;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import com.prilelin.api.models.ImageType;
import com.prilelin.api.models.LicenseData;
import com.prilelin.api.models.User;
import com.prilelin.api.responses.user.LicenseDataResponse;
import com.prilelin.base.viewmodel.BaseViewModel;
import com.prilelin.camera.license.DriverLicenseData;
import com.prilelin.data.api.UserRepo;

import io.reactivex.BackpressureStrategy;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public final class UserImageFragmentViewModel extends BaseViewModel implements UserImageViewModel {
    private final UserRepo userRepository;
    /**
     * Set once at construction and sent with every image upload. License submission does not use
     * it.
     */
    private final Integer userId;
    /**
     * Replays the last uploaded User to new subscribers. It has no initial value, so nothing is
     * emitted until an upload returns.
     */
    private final BehaviorSubject<User> userImageUpload;
    private final BehaviorSubject<LicenseDataResponse> licenseDataResponse;

    @Override
    public Observable<User> userImageUpload() {
        return this.userImageUpload.asObservable();
    }

    @Override
    public Observable<LicenseDataResponse> licenseDataResponse() {
        return this.licenseDataResponse.asObservable();
    }

    @Override
    public Observable<Boolean> uploadUserImage(String path, ImageType imageType) {
        // The interop bridge needs a backpressure strategy. DROP discards items that the v1
        // subscriber has not yet requested.
        return RxJavaInterop.toV1Observable(
                this.userRepository.uploadUserImage(path, imageType, this.userId).toObservable(),
                BackpressureStrategy.DROP)
                .doOnNext(new Action1<User>() {
                    @Override
                    public final void call(User user) {
                        UserImageFragmentViewModel.this.userImageUpload.onNext(user);
                    }
                })
                .map(UploadUserImageToTrue.INSTANCE);
    }

    @Override
    public Observable<Boolean> submitLicenseData(DriverLicenseData data) {
        // Only the barcode, first name and last name of the scanned data go into the request
        // model.
        LicenseData licenseData = new LicenseData(data.getBarcode(), data.getFirstName(), data.getLastName());
        return RxJavaInterop.toV1Observable(
                this.userRepository.submitLicenseData(licenseData).toObservable(),
                BackpressureStrategy.DROP)
                .doOnNext(new Action1<LicenseDataResponse>() {
                    @Override
                    public final void call(LicenseDataResponse response) {
                        UserImageFragmentViewModel.this.licenseDataResponse.onNext(response);
                    }
                })
                .map(SubmitLicenseDataToTrue.INSTANCE);
    }

    @Inject
    public UserImageFragmentViewModel(UserRepo userRepository, Integer userId) {
        super();
        this.userRepository = userRepository;
        this.userId = userId;
        // Both subjects start empty, so licenseDataResponse() also stays silent until a submission
        // returns.
        this.userImageUpload = BehaviorSubject.create();
        this.licenseDataResponse = BehaviorSubject.create();
    }
}
