/*
 * Contract for loading vehicle lists as an optional MyCars, empty when no user data comes back.
 */
package com.prilelin.repos.mycars;

import arrow.core.Option;

import com.prilelin.graphql.type.SavedListType;

import io.reactivex.Single;

public interface MyCarsOptionRepository {

    Single<Option<MyCars>> fetch();

    /**
     * Loads the lists for a saved-list type and a set of vehicle ids, returning an optional
     * result.
     */
    Single<Option<MyCars>> fetchByIds(SavedListType listType, String... vehicleIds);

}
