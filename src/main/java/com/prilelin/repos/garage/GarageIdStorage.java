/*
 * Keeps a local set of garage vehicle ids in a private SharedPreferences file, storing each id as
 * a key with an empty string value. Reads and writes run lazily inside Rx callables, so the
 * preferences are touched only on subscription. addId writes first and then re-reads every key
 * through getIds, so its result is the full id list including the new one.
 */
package com.prilelin.repos.garage;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stores garage vehicle ids as the keys of a private preferences file.
 */
public final class GarageIdStorage implements GarageIdStore {
    private final SharedPreferences preferences;

    @Inject
    public GarageIdStorage(final Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The file name is the package name plus a fixed suffix, and MODE_PRIVATE limits it to
        // this app.
        SharedPreferences returnValue = context.getSharedPreferences(context.getPackageName() + "_garage_preferences", Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(returnValue, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");
        this.preferences = returnValue;
    }

    @Override
    public Single<List<Integer>> getIds() {
        Single<List<Integer>> returnValue = Single.fromCallable(new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() {
                return this.readIds();
            }

            public final List<Integer> readIds() {
                // Every key in the file counts as an id and the values are ignored. A key that is
                // not a decimal integer makes parseInt throw, and the Single then fails with that
                // exception.
                final Iterable<String> keys = GarageIdStorage.getPreferences(GarageIdStorage.this).getAll().keySet();
                // keys is a Set, so the list is presized to its exact size. The fallback of 10
                // applies only to iterables that are not collections.
                final Collection<Integer> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));

                for (String key : keys) {
                    ids.add(Integer.parseInt(key));
                }

                return (List<Integer>) ids;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(returnValue, "Single.fromCallable { pr…keys.map(String::toInt) }");

        return returnValue;
    }

    @Override
    public Single<List<Integer>> addId(final int id) {
        // getIds() is called while the chain is built, but its callable runs only after the write
        // completes, because andThen subscribes to it afterwards.
        Single<List<Integer>> returnValue = Completable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() {
                this.writeId();
                return Unit.INSTANCE;
            }

            public final void writeId() {
                SharedPreferences.Editor editor = GarageIdStorage.getPreferences(GarageIdStorage.this).edit();
                // The id string is the key and the value is empty. Adding an existing id rewrites
                // the same key, so the stored ids stay unique.
                editor.putString(String.valueOf(id), "");
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the getIds read that follows already sees the new key.
                editor.apply();
            }
        }).andThen(this.getIds());
        Intrinsics.checkExpressionValueIsNotNull(returnValue, "Completable.fromCallable…}\n    }.andThen(getIds())");

        return returnValue;
    }

    /**
     * Static accessor that the anonymous callables use to reach the preferences field.
     */
    public static final SharedPreferences getPreferences(GarageIdStorage storage) {
        return storage.preferences;
    }
}
