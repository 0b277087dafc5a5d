/*
 * Contract the fragment uses: an ownership check by user id, and profile loading as an RxJava 1
 * Observable.
 */
package com.prilelin.features.account.publicprofile;

import com.prilelin.api.models.PublicProfile;

import rx.Observable;

public interface PublicProfileViewModel {
    boolean isMyProfile(int userId);

    Observable<PublicProfile> getPublicProfile(int personId);
}
