package com.prilelin.repos.listing;

import com.prilelin.api.models.ListingDraft;
import com.prilelin.api.models.Vehicle;

import rx.Completable;
import rx.Observable;

/**
 * Reads and saves emit the draft through an Observable, while deletes only signal completion or
 * error.
 */
public interface ListingDraftRepo {

    /**
     * Create a new listing draft from a vehicle.
     */
    Observable<ListingDraft> createDraft(Vehicle vehicle);

    /**
     * Save a listing draft.
     */
    Observable<ListingDraft> saveDraft(ListingDraft draft);

    /**
     * Gets a draft by its ID.
     */
    Observable<ListingDraft> getDraft(int draftId);

    /**
     * Delete a draft.
     */
    Completable deleteDraft(ListingDraft draft);

    /**
     * Delete a draft by its ID.
     */
    Completable deleteDraftById(int draftId);
}
