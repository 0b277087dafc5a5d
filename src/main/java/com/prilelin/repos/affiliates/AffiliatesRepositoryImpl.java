/*
 * Serves the affiliates repository through an injected AffiliatesApi, and also holds an injected
 * UserApi.
 */
package com.prilelin.repos.affiliates;

import com.prilelin.api.apis.AffiliatesApi;
import com.prilelin.api.apis.UserApi;
import com.prilelin.api.models.Affiliate;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public final class AffiliatesRepositoryImpl implements AffiliatesRepository {
    private final UserApi userApi;
    private final AffiliatesApi affiliatesApi;

    @Override
    public Single<List<Affiliate>> getAffiliates() {
        // The list comes straight from the API call, with no filtering or caching.
        return this.affiliatesApi.getAllAffiliates();
    }

    @Inject
    public AffiliatesRepositoryImpl(UserApi userApi, AffiliatesApi affiliatesApi) {
        this.userApi = userApi;
        this.affiliatesApi = affiliatesApi;
    }
}
