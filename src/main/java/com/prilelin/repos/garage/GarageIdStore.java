/*
 * Declares reading all stored garage ids and adding one, each yielding the id list.
 */
package com.prilelin.repos.garage;

import io.reactivex.Single;

import java.util.List;

public interface GarageIdStore {
    Single<List<Integer>> getIds();

    Single<List<Integer>> addId(final int id);
}
