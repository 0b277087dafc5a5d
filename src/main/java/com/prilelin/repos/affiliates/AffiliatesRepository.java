/*
 * Provides the full list of affiliates as a Single.
 */
package com.prilelin.repos.affiliates;

import com.prilelin.api.models.Affiliate;

import io.reactivex.Single;

import java.util.List;

public interface AffiliatesRepository {
    Single<List<Affiliate>> getAffiliates();
}
