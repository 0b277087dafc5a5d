/*
 * Declares storage for applicant rows, found or deleted either by entity or by the pair of prequal
 * id and applicant type.
 */
package com.prilelin.features.prequal.data.sql.dao;

import com.prilelin.api.models.ApplicantType;
import com.prilelin.features.prequal.data.sql.models.ApplicantEntity;

import io.reactivex.Maybe;

public interface ApplicantDao {
    void insert(ApplicantEntity entity);

    void delete(ApplicantEntity entity);

    void delete(String prequalId, ApplicantType applicantType);

    Maybe<ApplicantEntity> getApplicant(String prequalId, ApplicantType applicantType);
}
