/*
 * Sends a phone number through the user repository and reports completion as a Boolean stream. The
 * repository's RxJava 2 result is converted to an RxJava 1 Observable, and each emitted user is
 * mapped to true.
 */
package com.prilelin.features.todos.details.phone;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import com.prilelin.base.viewmodel.BaseViewModel;
import com.prilelin.data.api.UserRepo;

import io.reactivex.BackpressureStrategy;

import javax.inject.Inject;

import rx.Observable;

public class PhoneNumberFragmentViewModel extends BaseViewModel implements PhoneNumberViewModel {

    private UserRepo userRepo;

    @Inject
    public PhoneNumberFragmentViewModel(UserRepo userRepo) { this.userRepo = userRepo; }

    /**
     * retry(3L) resubscribes up to three times, so the update can run four times before an error
     * reaches the subscriber.
     */
    @Override
    public Observable<Boolean> updatePhoneNumber(String phoneNumber) {
        // Only the phone number is updated; the other user fields are left untouched
        return RxJavaInterop.toV1Observable(userRepo.updateUser(null, null, null, phoneNumber, null, null, null)
                       .toObservable(), BackpressureStrategy.DROP)
                       .map(user -> true)
                       .retry(3L);
    }
}
