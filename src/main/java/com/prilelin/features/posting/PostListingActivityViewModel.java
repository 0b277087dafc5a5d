/*
 * Runs one publish at a time: the draft's vehicle is updated, then the listing is saved, and each
 * save progress step becomes an overlay message. Results go out on four BehaviorSubjects, which
 * replay the latest value to a new subscriber, so a screen that subscribes again on resume still
 * gets what came while it was paused. On completion the listing is emitted before the publish
 * signal, which the activity's publish handler relies on.
 */
package com.prilelin.features.posting;

import com.prilelin.R;
import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.api.models.Listing;
import com.prilelin.api.models.ListingDraft;
import com.prilelin.common.viewmodel.DisposableViewModel;
import com.prilelin.data.api.ListingsManager;
import com.prilelin.data.api.responses.SaveListingProgress;
import com.prilelin.domain.managers.vehicle.VehicleUpdater;
import com.prilelin.util.StatusMessage;

import rx.Observable;
import rx.Subscription;
import rx.subjects.BehaviorSubject;

public class PostListingActivityViewModel extends DisposableViewModel implements PostListingViewModel {

    private final VehicleUpdater vehicleManager;
    private final ListingsManager listingsManager;
    private final StringProvider stringProvider;

    /**
     * Non-null and still subscribed means a publish is running.
     */
    private Subscription postListingSubscription;
    private final BehaviorSubject<StatusMessage> overlayEventSubject = BehaviorSubject.create();
    private final BehaviorSubject<Void> publishedSubject = BehaviorSubject.create();
    private final BehaviorSubject<Listing> listingUpdatedSubject = BehaviorSubject.create();
    private final BehaviorSubject<Throwable> errorsSubject = BehaviorSubject.create();

    public PostListingActivityViewModel(VehicleUpdater vehicleManager, ListingsManager listingsManager, StringProvider stringProvider) {
        this.vehicleManager = vehicleManager;
        this.listingsManager = listingsManager;
        this.stringProvider = stringProvider;
    }

    @Override
    public Observable<StatusMessage> loadingOverlayEvents() {
        return overlayEventSubject.asObservable();
    }

    @Override
    public Observable<Void> listingPublished() {
        return publishedSubject;
    }

    @Override
    public Observable<Listing> listingUpdate() {
        return listingUpdatedSubject;
    }

    @Override
    public Observable<Throwable> errors() {
        return errorsSubject;
    }

    @Override
    public void publishListing(ListingDraft listingDraft) {
        // Calls during a running publish are ignored; once the chain ends with completion or
        // error, Rx unsubscribes it and the next call starts a new one.
        if(postListingSubscription == null || postListingSubscription.isUnsubscribed()) {
            // doOnSubscribe shows the wait overlay as soon as the chain starts, before the vehicle
            // update returns; the save starts in flatMap after the update emits.
            postListingSubscription = vehicleManager.update(listingDraft.getVehicle(), false)
                    .doOnSubscribe(() -> overlayEventSubject.onNext(new StatusMessage(StatusMessage.StatusAction.Show, stringProvider.getString(R.string.post_listing_wait_title), stringProvider.getString(R.string.post_listing_wait_content))))
                    .flatMap((vehicle) -> listingsManager.saveListing(listingDraft))
                    .compose(bindToViewModel())
                    .subscribe(progress -> {
                        if (progress instanceof SaveListingProgress.SaveStart) {
                            overlayEventSubject.onNext(new StatusMessage(StatusMessage.StatusAction.ChangeText, null, stringProvider.getString(R.string.posting_image_content)));
                        } else if (progress instanceof SaveListingProgress.UploadPhotoStart) {
                            SaveListingProgress.UploadPhotoStart uploadProgress = (SaveListingProgress.UploadPhotoStart) progress;
                            // Photo numbers are shown as index + 1 of total, so index 0 of 3 shows
                            // 1 and 3.
                            overlayEventSubject.onNext(new StatusMessage(StatusMessage.StatusAction.ChangeHeadline, stringProvider.getString(R.string.posting_image_status_title, uploadProgress.getIndex() + 1, uploadProgress.getTotal()), null));
                        } else if (progress instanceof SaveListingProgress.SaveComplete) {
                            // Order matters: success overlay, then the listing, then the publish
                            // signal.
                            overlayEventSubject.onNext(new StatusMessage(StatusMessage.StatusAction.ShowSuccess, "Published", ""));
                            listingUpdatedSubject.onNext(((SaveListingProgress.SaveComplete) progress).getListing());
                            publishedSubject.onNext(null);
                        }
                    }, errorsSubject::onNext);
        }
    }
}
