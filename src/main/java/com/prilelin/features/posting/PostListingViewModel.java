/*
 * Contract for the posting screen's view model: four streams the screen observes and one call that
 * starts publishing a draft, plus the disposal contract it extends.
 */
package com.prilelin.features.posting;

import com.prilelin.api.models.Listing;
import com.prilelin.api.models.ListingDraft;
import com.prilelin.common.viewmodel.ViewModelDisposable;
import com.prilelin.util.StatusMessage;

import rx.Observable;

public interface PostListingViewModel extends ViewModelDisposable {

    Observable<StatusMessage> loadingOverlayEvents();
    Observable<Void> listingPublished();
    Observable<Listing> listingUpdate();
    Observable<Throwable> errors();
    void publishListing(ListingDraft listingDraft);
}
