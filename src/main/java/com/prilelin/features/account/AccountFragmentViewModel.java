/*
 * Bridges the RxJava 2 user repository to RxJava 1 observables for the account screens. getUser
 * streams the user and errors if no value arrives within three seconds. updateAvatarImage uploads
 * an image, keeps the returned user in a subject and reports success as true.
 */
package com.prilelin.features.account;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import arrow.core.Option;

import com.prilelin.api.models.User;
import com.prilelin.base.viewmodel.BaseViewModel;
import com.prilelin.data.api.UserRepo;

import io.reactivex.BackpressureStrategy;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public class AccountFragmentViewModel extends BaseViewModel implements AccountViewModel {
    /**
     * A BehaviorSubject keeps the latest user from an avatar upload and replays it to each new
     * subscriber.
     */
    private BehaviorSubject<User> updateAvatarResponse = BehaviorSubject.create();
    private final UserRepo userRepository;

    public AccountFragmentViewModel(UserRepo userRepository) {
        this.userRepository = userRepository;
    }

    /**
     * DROP discards items that downstream has not requested. This timeout also applies between
     * emissions, so the stream errors if it stays silent for three seconds after a user.
     */
    @Override
    public Observable<User> getUser() {
        // Unwraps the repository's wrapped value into the user.
        return RxJavaInterop.toV1Observable(this.userRepository.get().toObservable(), BackpressureStrategy.DROP).map((Func1<Option<User>, User>) Option::orNull).timeout(3, TimeUnit.SECONDS);
    }

    /**
     * The 60-second timeout applies to each emission. retry(3) resubscribes on any error, timeouts
     * included, so a failing chain can run four times in all before the error reaches the caller.
     */
    @Override
    public Observable<Boolean> updateAvatarImage(File image) {
        return RxJavaInterop.toV1Observable(this.userRepository.updateUserAvatar(image).toObservable(), BackpressureStrategy.DROP).doOnNext((Action1<User>) updateAvatarResponse::onNext).map(user -> true).timeout(60, TimeUnit.SECONDS).retry(3);
    }
}
