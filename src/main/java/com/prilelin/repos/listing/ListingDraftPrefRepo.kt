/*
 * Stores listing drafts as JSON in SharedPreferences, one entry per vehicle id. createDraft reads
 * an existing draft and rewrites it with the given vehicle. deleteDraftById reads the draft first,
 * so deleteDraft can remove both the entry and the local photo files it lists.
 */
package com.prilelin.repos.listing

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.util.Log
import com.prilelin.BlinkerGson
import com.prilelin.api.models.ListingDraft
import com.prilelin.api.models.Vehicle
import com.google.gson.Gson
import java.io.File
import javax.inject.Inject
import rx.Completable
import rx.Observable

/**
 * Writes call commit() inside callables, so each write finishes synchronously before the stream
 * emits or continues.
 */
@SuppressLint("CommitPrefEdits")
class ListingDraftPrefRepo @Inject constructor(sharedPrefs: SharedPreferences) : ListingDraftRepo {

    private val prefs = sharedPrefs
    val gson: Gson = BlinkerGson.getGson()

    override fun getDraft(vehicleId: Int): Observable<ListingDraft> {
        // For vehicle 42 the key is "vehicle_new_listing_v4-42". When nothing is stored, the null
        // is filtered out and the stream completes without emitting.
        return Observable.just(prefs.getString(draftKey(vehicleId), null))
                .filter { it != null }
                .map { gson.fromJson(it, ListingDraft::class.java) }
    }

    override fun saveDraft(listingDraft: ListingDraft): Observable<ListingDraft> {
        return Observable.fromCallable {
            prefs.edit().putString(draftKey(listingDraft.vehicle.id), gson.toJson(listingDraft)).commit()
            listingDraft
        }
    }

    /**
     * When no draft is stored for the vehicle id, nothing is saved or emitted.
     */
    override fun createDraft(vehicle: Vehicle): Observable<ListingDraft> {
        return getDraft(vehicle.id)
                .flatMap { listingDraft ->
                    saveDraft(listingDraft.copy(vehicle = vehicle))
                }
    }

    /**
     * Delete ListingDraft by id. We fetch ListingDraft first to ensure deletion
     * of ListingDraft photos.
     */
    override fun deleteDraftById(vehicleId: Int): Completable = getDraft(vehicleId)
            .flatMap { deleteDraft(it).toObservable<Any>() }
            .toCompletable()

    override fun deleteDraft(listingDraft: ListingDraft): Completable =
            Completable.fromCallable { prefs.edit().remove(draftKey(listingDraft.vehicle.id)).commit() }
                    .andThen(deletePhotos(listingDraft))

    /**
     * Only buckets with a local URI are touched. Each delete result is just logged, so a missing
     * file does not fail the Completable.
     */
    private fun deletePhotos(draft: ListingDraft): Completable {
        return Completable.fromCallable {
            for (file in draft.photoBuckets
                    .filter { it.localUri != null }
                    .map { it.localUri!! }
                    .map { File(it.path) })
                Log.d("ListingDraftPrefRepo", "Is tempFile deleted? ${file.delete()}")
        }
    }

    /**
     * Shared prefs approach. Stores keyed by vehicleId.
     */
    private fun draftKey(vehicleId: Int) = "vehicle_new_listing_v4-$vehicleId"

    companion object
}
