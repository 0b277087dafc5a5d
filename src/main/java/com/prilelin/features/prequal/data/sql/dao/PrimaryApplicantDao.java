/*
 * Declares id-based insert, update, delete and lookup for primary applicant records; the lookup
 * returns a Maybe that may complete empty.
 */
package com.prilelin.features.prequal.data.sql.dao;

import com.prilelin.features.prequal.data.sql.models.PrimaryApplicantEntity;

import io.reactivex.Maybe;

public interface PrimaryApplicantDao {
    void delete(PrimaryApplicantEntity primaryApplicantEntity);

    Maybe<PrimaryApplicantEntity> getById(int id);

    void insert(PrimaryApplicantEntity primaryApplicantEntity);

    void update(PrimaryApplicantEntity primaryApplicantEntity);
}
