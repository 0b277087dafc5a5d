/*
 * Contract for storing and reading applicant SSNs by applicant type: a one-shot optional lookup, a
 * stream of the full list, and a write.
 */
package com.prilelin.features.prequal.user.ssn.data;

import arrow.core.Option;

import com.prilelin.api.models.ApplicantType;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface ApplicantSsnRepo {
    Single<Option<ApplicantSsn>> getApplicantSsn(ApplicantType applicantType);

    Observable<List<ApplicantSsn>> observeApplicantSsns();

    Completable putApplicantSsn(ApplicantSsn applicantSsn);
}
