/*
 * Contract for the primary applicant: a one-shot read that may come back empty, a continuing
 * stream of applicants, and a write that returns no value.
 */
package com.prilelin.features.prequal.user.info.primaryapp.data;

import arrow.core.Option;

import com.prilelin.features.prequal.user.info.models.PrimaryApplicant;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface PrimaryApplicantRepo {
    Single<Option<PrimaryApplicant>> getPrimaryUser();

    Observable<PrimaryApplicant> observePrimaryUser();

    Completable putPrimaryUser(PrimaryApplicant primaryApplicant);
}
