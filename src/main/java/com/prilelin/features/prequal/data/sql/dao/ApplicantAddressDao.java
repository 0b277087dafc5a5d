/*
 * Declares storage operations on applicant address rows keyed by applicant id; the two lookups
 * return a Maybe that is empty when no row matches.
 */
package com.prilelin.features.prequal.data.sql.dao;

import com.prilelin.features.prequal.data.sql.models.AddressEntity;

import io.reactivex.Maybe;

public interface ApplicantAddressDao {
    void insert(AddressEntity entity);

    void delete(AddressEntity entity);

    void update(AddressEntity entity);

    void deleteByApplicantId(int applicantId);

    Maybe<Integer> getAddressIdForApplicantId(int applicantId);

    Maybe<AddressEntity> getAddressForApplicantId(int applicantId);
}
