/*
 * Contract for loading vehicle lists as a plain MyCars, with no optional wrapper.
 */
package com.prilelin.repos.mycars;

import com.prilelin.graphql.type.SavedListType;

import io.reactivex.Single;

import java.util.List;

public interface MyCarsRepository {

    Single<MyCars> fetch();

    /**
     * Takes the ids as a List, unlike the optional repository, which takes varargs.
     */
    Single<MyCars> fetchByIds(SavedListType listType, List<String> ids);

}
