/*
 * Declares the listing operations callers depend on: cancelling a listing, given either its ids or
 * a Listing, and saving a draft with its progress streamed as an Observable.
 */
package com.prilelin.data.api;

import com.prilelin.api.models.Listing;
import com.prilelin.api.models.ListingDraft;
import com.prilelin.data.api.responses.SaveListingProgress;

import rx.Completable;
import rx.Observable;

public interface ListingsManager {

    Completable cancelListing(int listingId, int users_id);

    Completable cancelListing(Listing listing);

    Observable<SaveListingProgress> saveListing(ListingDraft draft);
}
