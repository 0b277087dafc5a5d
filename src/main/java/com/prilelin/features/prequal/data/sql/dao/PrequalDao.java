/*
 * Declares the operations on stored prequal records keyed by a string id: insert, lookup by id,
 * listing all, single delete and clearing all.
 */
package com.prilelin.features.prequal.data.sql.dao;

import com.prilelin.features.prequal.data.sql.models.PrequalEntity;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface PrequalDao {
    void delete(String prequalEid);

    void deleteAll();

    Single<List<PrequalEntity>> getAll();

    Maybe<PrequalEntity> getByPrequalId(String prequalEid);

    void insert(PrequalEntity prequalEntity);
}
