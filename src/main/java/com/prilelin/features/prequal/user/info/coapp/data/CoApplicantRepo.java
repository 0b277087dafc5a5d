package com.prilelin.features.prequal.user.info.coapp.data;

import arrow.core.Option;

import com.prilelin.features.prequal.user.info.models.CoApplicant;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Repository for user-entered co-applicant data, where each read, change stream, write and delete
 * is returned as an RxJava type instead of a plain value.
 */
public interface CoApplicantRepo {

    /**
     * Return user entered [CoApplicant] object if it exists.
     * */
    Single<Option<CoApplicant>> getCoApplicant();

    /**
     * Observable which updates whenever co-app data is changed.
     * */
    Observable<CoApplicant> observeCoApplicant();

    /**
     * Store user entered Co-App data into the repository.
     * */
    Completable putCoApplicant(CoApplicant coApplicant);

    /**
     * Remove user entered Co-App data from the repository.
     * */
    Completable deleteCoApplicant();

}
