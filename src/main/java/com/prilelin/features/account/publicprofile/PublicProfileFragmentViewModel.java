/*
 * Answers two questions for the public profile: whether a user id belongs to the signed-in user,
 * read from the session repository, and what the profile for a person id is, loaded from the user
 * repository. The repositories sit in mutable fields. The constructor fills them, and setters that
 * reject null can replace them, so every later call uses whichever repository was set last.
 */
package com.prilelin.features.account.publicprofile;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import com.prilelin.api.models.PublicProfile;
import com.prilelin.api.models.User;
import com.prilelin.common.viewmodel.DisposableViewModel;
import com.prilelin.data.api.UserRepo;
import com.prilelin.repos.me.SessionRepository;

import io.reactivex.BackpressureStrategy;
import io.reactivex.ObservableSource;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public final class PublicProfileFragmentViewModel extends DisposableViewModel implements PublicProfileViewModel{
    private UserRepo userRepo;
    private SessionRepository meRepo;

    public final SessionRepository getMeRepo() {
        return this.meRepo;
    }

    public final UserRepo getUserRepo() {
        return this.userRepo;
    }

    public final void setMeRepo(SessionRepository meRepo) {
        Intrinsics.checkParameterIsNotNull(meRepo, "<set-?>");
        this.meRepo = meRepo;
    }

    public final void setUserRepo(UserRepo userRepo) {
        Intrinsics.checkParameterIsNotNull(userRepo, "<set-?>");
        this.userRepo = userRepo;
    }

    public PublicProfileFragmentViewModel(UserRepo userRepo, SessionRepository meRepo) {
        super();
        Intrinsics.checkParameterIsNotNull(userRepo, "userRepo");
        Intrinsics.checkParameterIsNotNull(meRepo, "meRepo");
        this.userRepo = userRepo;
        this.meRepo = meRepo;
    }

    @Override
    public boolean isMyProfile(int userId) {
        // `getMe` is called twice and the second result is null-checked again, so a null from
        // either call gives false. For example, a session user with id 7 and userId 7 gives true,
        // and no session gives false.
        if (this.meRepo.getMe() != null) {
            User me = this.meRepo.getMe();
            if (me != null && userId == me.getId()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Observable<PublicProfile> getPublicProfile(int personId) {
        // The repository's RxJava 2 result is turned into an Observable and then into an RxJava 1
        // Observable. With DROP, items the v1 subscriber has not requested are discarded rather
        // than buffered.
        Observable<PublicProfile> profile = RxJavaInterop.toV1Observable((io.reactivex.ObservableSource)this.userRepo.get(personId).toObservable(), BackpressureStrategy.DROP);
        Intrinsics.checkExpressionValueIsNotNull(profile, "RxJavaInterop.toV1Observ…ackpressureStrategy.DROP)");
        return profile;
    }
}
