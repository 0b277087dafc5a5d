/*
 * Declares storage for co-applicant rows, with writes taking a whole entity and a single lookup by
 * id wrapped in a Maybe.
 */
package com.prilelin.features.prequal.data.sql.dao;

import com.prilelin.features.prequal.data.sql.models.CoApplicantEntity;

import io.reactivex.Maybe;

public interface CoApplicantDao {
    void insert(CoApplicantEntity entity);

    void delete(CoApplicantEntity entity);

    void update(CoApplicantEntity entity);

    Maybe<CoApplicantEntity> getById(int id);
}
