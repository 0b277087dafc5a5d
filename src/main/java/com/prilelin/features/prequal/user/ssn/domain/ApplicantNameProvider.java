/*
 * Contract for asynchronously looking up an applicant's name by applicant type.
 */
package com.prilelin.features.prequal.user.ssn.domain;

import com.prilelin.api.models.ApplicantType;

import io.reactivex.Single;

public interface ApplicantNameProvider {
  Single<String> getApplicantName(ApplicantType applicantType);
}
