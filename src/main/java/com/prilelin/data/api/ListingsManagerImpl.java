/*
 * Saves, cancels and manages photos for vehicle listings by chaining network calls, device-print
 * lookup and local draft storage into RxJava 1 streams. saveListing creates or updates the listing
 * depending on whether the draft has an id, then concatenates progress events in order: a start
 * event, remote photo deletions, local photo uploads (to the listing, and the first photo also to
 * the vehicle's garage), removal of the stored draft, and a completion event. Creation falls back
 * to updating the vehicle's already active listing when the server reports one. RxJava 2 sources
 * from the device print and garage repository are bridged to RxJava 1 with the interop library,
 * and the two inner actions turn each photo bucket and its index into start and complete events.
 */
package com.prilelin.data.api;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import android.net.Uri;

import com.prilelin.api.apis.ListingsApi;
import com.prilelin.api.models.Image;
import com.prilelin.api.models.Listing;
import com.prilelin.api.models.ListingDraft;
import com.prilelin.api.models.ListingDraftImageBucket;
import com.prilelin.api.models.Vehicle;
import com.prilelin.api.utils.FileUtils;
import com.prilelin.common.util.IndexedFlatMapKt;
import com.prilelin.data.api.responses.SaveListingProgress;
import com.prilelin.deviceprint.DevicePrintSource;
import com.prilelin.domain.managers.vehicle.VehicleUpdater;
import com.prilelin.models.image.ListingRequestKt;
import com.prilelin.repos.garage.GarageRepository;
import com.prilelin.repos.listing.ListingDraftRepo;

import io.reactivex.CompletableSource;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.MultipartBody;

import rx.Completable;
import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Implements the [ListingsManager] interface
 */
public final class ListingsManagerImpl implements ListingsManager {
    /**
     * Backs every listing and listing-image network call, both in the outer methods and in the
     * inner action classes.
     */
    final ListingsApi listingApi;
    private final ListingDraftRepo listingDraftRepo;
    private final GarageRepository garageRepo;
    /**
     * Supplies the device print that goes into every create and update request body.
     */
    private final DevicePrintSource deviceSignature;
    /**
     * Looks up the vehicle when creation fails because that vehicle already has an active listing.
     */
    final VehicleUpdater vehicleManager;

    @Inject
    public ListingsManagerImpl(ListingsApi listingApi, ListingDraftRepo listingDraftRepo,
                               GarageRepository garageRepo,
                               DevicePrintSource deviceSignature, VehicleUpdater vehicleManager) {
        // Each dependency is checked at construction, so a null injection fails immediately with
        // the parameter name instead of later inside a stream.
        Intrinsics.checkParameterIsNotNull(listingApi, "listingApi");
        Intrinsics.checkParameterIsNotNull(listingDraftRepo, "listingDraftRepo");
        Intrinsics.checkParameterIsNotNull(garageRepo, "garageRepo");
        Intrinsics.checkParameterIsNotNull(deviceSignature, "deviceSignature");
        Intrinsics.checkParameterIsNotNull(vehicleManager, "vehicleManager");
        this.listingApi = listingApi;
        this.listingDraftRepo = listingDraftRepo;
        this.garageRepo = garageRepo;
        this.deviceSignature = deviceSignature;
        this.vehicleManager = vehicleManager;
    }

    @Override
    public Completable cancelListing(Listing listing) {
        Intrinsics.checkParameterIsNotNull(listing, "listing");
        // Delegates with the listing's id and its vehicle's id; the vehicle id selects which
        // stored draft is removed afterwards.
        return cancelListing(listing.getId(), listing.getVehicle().getId());
    }

    @Override
    public Completable cancelListing(int listingId, int vehicleId) {
        // andThen subscribes to the draft deletion only after the cancel call completes, so a
        // failed cancel leaves the local draft in place and its error reaches the subscriber.
        Completable completable = listingApi.cancelListing(listingId).andThen(deleteCache(vehicleId));
        Intrinsics.checkExpressionValueIsNotNull(completable, "listingApi.cancelListing…n(deleteCache(vehicleId))");
        return completable;
    }

    @Override
    public Observable<SaveListingProgress> saveListing(final ListingDraft listingDraft) {
        Intrinsics.checkParameterIsNotNull(listingDraft, "listingDraft");

        final Integer listingId = listingDraft.getId();
        final int vehicleId = listingDraft.getVehicle().getId();

        Observable<Listing> saveOperation;
        // A draft without an id is created on the server; a draft with an id updates that existing
        // listing.
        if (listingId == null) {
            saveOperation = postListing(listingDraft);
        } else {
            saveOperation = updateListing(listingId, listingDraft);
        }
        Observable<SaveListingProgress> progress = saveOperation
                .flatMap(new Func1<Listing, Observable<SaveListingProgress>>() {
                    public final Observable<SaveListingProgress> call(Listing listing) {
                        Intrinsics.checkExpressionValueIsNotNull(listing, "listing");
                        // concat subscribes to each source only after the previous one completes,
                        // so every deletion finishes before any upload starts and SaveComplete
                        // comes last; photo calls use the id from the server's returned listing,
                        // which is the only id a newly created listing has. An error in any stage
                        // stops all later stages, including the draft removal.
                        return Observable.concat(Observable.just(new SaveListingProgress.SaveStart(listing)),
                                deletePhotos(listing.getId(), listingDraft.getPhotoBuckets()),
                                uploadPhotos(listing.getId(), vehicleId,
                                        listingDraft.getPhotoBuckets()),
                                deleteCache(vehicleId).andThen(Observable.just(SaveListingProgress.DeleteCacheComplete.INSTANCE)),
                                Observable.just(new SaveListingProgress.SaveComplete(listing)));
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(progress, "saveOperation.flatMap { …e(listing))\n      )\n    }");
        return progress;
    }

    private Observable<Listing> postListing(final ListingDraft draft) {
        // The device print is fetched on the computation scheduler and then passed, with the
        // draft, into the request that creates the listing.
        Observable<Listing> listingRequest = RxJavaInterop.toV1Single(deviceSignature.getDevicePrint())
                .subscribeOn(Schedulers.computation())
                .flatMapObservable(new Func1<String, Observable<Listing>>() {
                    public final Observable<Listing> call(String it) {
                        return listingApi.postListing(ListingRequestKt.createListingRequest(draft, it));
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends Listing>>() {
                    // Recovers only when the error message contains the exact, case-sensitive
                    // phrase; any other error, including one with no message, is re-emitted
                    // unchanged by the final return.
                    public final Observable<? extends Listing> call(Throwable t) {
                        if (t != null) {
                            String message = t.getMessage();
                            if (message != null) {
                                if (StringsKt.contains(message, "another listing for this vehicle is active", false)) {
                                    return vehicleManager.getVehicleById(draft.getVehicle().getId())
                                            .flatMap(new Func1<Vehicle, Observable<Listing>>() {
                                                public final Observable<Listing> call(Vehicle vehicle) {
                                                    Observable<Listing> activeListing;
                                                    // If the vehicle reports an active listing, the
                                                    // draft is written over that listing so the save can
                                                    // still succeed; for example an active id of 42
                                                    // leads to updateListing(42, draft).
                                                    if (vehicle.getActiveListingId() != null) {
                                                        Integer activeListingId = vehicle.getActiveListingId();
                                                        if (activeListingId == null) {
                                                            Intrinsics.throwNpe();
                                                        }
                                                        activeListing = updateListing(activeListingId, draft);
                                                    } else {
                                                        // With no active listing there is nothing to update,
                                                        // so the subscriber receives this
                                                        // IllegalArgumentException instead of the server's
                                                        // original error.
                                                        Observable<Listing> notFound = Observable.error(new IllegalArgumentException("Listing not found"));
                                                        Intrinsics.checkExpressionValueIsNotNull(notFound, "Observable.error(Illegal…ion(\"Listing not found\"))");
                                                        activeListing = notFound;
                                                    }
                                                    return activeListing;
                                                }
                                            });
                                }
                            }
                        }
                        return Observable.error(t);
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(listingRequest, "RxJavaInterop.toV1Single…servable.error(t)\n      }");
        return listingRequest;
    }

    /**
     * Uses the same device-print step as creation but targets an existing listing id; the
     * active-listing fallback in postListing also goes through here.
     */
    Observable<Listing> updateListing(int listingId, final ListingDraft draft) {
        Observable<Listing> listingRequest = RxJavaInterop.toV1Single(deviceSignature.getDevicePrint())
                .subscribeOn(Schedulers.computation())
                .flatMapObservable(new Func1<String, Observable<Listing>>() {
                    public final Observable<Listing> call(String it) {
                        return listingApi.updateListing(listingId, ListingRequestKt.createListingRequest(draft, it));
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(listingRequest, "RxJavaInterop.toV1Single…eateListingRequest(it)) }");
        return listingRequest;
    }

    private Observable<SaveListingProgress> deletePhotos(int listingId, List<ListingDraftImageBucket> photos) {
        Observable<ListingDraftImageBucket> allPhotos = Observable.from(photos);
        Observable<ListingDraftImageBucket> removedPhotos = allPhotos.filter(new Func1<ListingDraftImageBucket, Boolean>() {
            public final Boolean call(ListingDraftImageBucket it) {
                // Only buckets flagged for remote deletion that still reference a server image are
                // deleted; a flagged bucket without a remote image is skipped, which is what lets
                // DeletePhotoAction assume a non-null image.
                return it.getDeleteRemote() && it.getRemoteImage() != null;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(removedPhotos, "Observable.from(photos)\n… it.remoteImage != null }");
        // Each remaining bucket is handed with an index to DeletePhotoAction, giving a start and a
        // complete event per deleted photo.
        Observable<SaveListingProgress> flatResult = IndexedFlatMapKt.flatMapIndexed(removedPhotos, new DeletePhotoAction(listingId));
        Intrinsics.checkExpressionValueIsNotNull(flatResult, "Observable.from(photos)\n…hotoStart(index))\n      }");
        return flatResult;
    }

    private Observable<SaveListingProgress> uploadPhotos(int listingId, int vehicleId,
                                                  List<ListingDraftImageBucket> photos) {
        Observable<ListingDraftImageBucket> allPhotos = Observable.from(photos);
        // A bucket is uploaded only when it has a local Uri and the file at its path still exists;
        // the first filter keeps the second from dereferencing a null Uri.
        Observable<ListingDraftImageBucket> localPhotos = allPhotos.filter(new Func1<ListingDraftImageBucket, Boolean>() {
            public final Boolean call(ListingDraftImageBucket it) {
                return it.getLocalUri() != null;
            }
        }).filter(new Func1<ListingDraftImageBucket, Boolean>() {
            public final Boolean call(ListingDraftImageBucket it) {
                return new File(it.getLocalUri().getPath()).exists();
            }
        });
        // Collecting into a list gives the listing upload its total count and the garage upload
        // its first photo; for example five buckets where two lack a local Uri and one file is
        // gone leave a list of two, so totalImages is 2.
        Observable<SaveListingProgress> uploads = localPhotos.toList()
                .flatMap(new Func1<List<ListingDraftImageBucket>, Observable<SaveListingProgress>>() {
                    public final Observable<SaveListingProgress> call(List<ListingDraftImageBucket> buckets) {
                        Intrinsics.checkExpressionValueIsNotNull(buckets, "buckets");
                        // merge subscribes to both uploads at once, so garage and listing events
                        // may interleave; an empty list yields no listing uploads and a null first
                        // bucket, which makes the garage side empty as well.
                        return Observable.merge(uploadPhotosToListing(listingId, buckets),
                                uploadPhotosToGarage(vehicleId, (ListingDraftImageBucket) CollectionsKt.getOrNull(buckets, 0)));
                    }
                });
        return uploads;
    }

    private Observable<SaveListingProgress> uploadPhotosToListing(int listingId, List<ListingDraftImageBucket> buckets) {
        // The total is the size of the already filtered list, so progress counts cover only
        // uploadable photos, not every bucket in the draft.
        int totalImages = buckets.size();
        Observable<ListingDraftImageBucket> allBuckets = Observable.from(buckets);
        Observable<ListingDraftImageBucket> localBuckets = allBuckets.filter(new Func1<ListingDraftImageBucket, Boolean>() {
            public final Boolean call(ListingDraftImageBucket it) {
                return it.getLocalUri() != null;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(localBuckets, "Observable.from(buckets)…r { it.localUri != null }");
        Observable<SaveListingProgress> flatResult = IndexedFlatMapKt.flatMapIndexed(localBuckets, new UploadPhotoAction(listingId, totalImages));
        Intrinsics.checkExpressionValueIsNotNull(flatResult, "Observable.from(buckets)…ex, totalImages))\n      }");
        return flatResult;
    }

    private Observable<SaveListingProgress> uploadPhotosToGarage(int vehicleId, ListingDraftImageBucket firstBucket) {
        // A missing bucket, Uri or path means there is no photo for the garage, so the stream
        // completes without emitting anything.
        Uri firstUri = firstBucket != null ? firstBucket.getLocalUri() : null;
        String path = firstUri != null ? firstUri.getPath() : null;
        if (path == null) {
            Observable<SaveListingProgress> empty = Observable.empty();
            Intrinsics.checkExpressionValueIsNotNull(empty, "Observable.empty()");
            return empty;
        }
        GarageRepository garageRepository = this.garageRepo;
        Uri localUri = firstBucket.getLocalUri();
        if (localUri == null) {
            Intrinsics.throwNpe();
        }
        CompletableSource imageUpload = garageRepository.addImage(vehicleId, new File(localUri.getPath()));
        // The garage add is an RxJava 2 Completable; once it completes one
        // UploadGaragePhotoComplete is emitted, and if it fails the merged upload stream fails
        // too.
        Observable garagePhotoUpload = RxJavaInterop.toV1Completable(imageUpload)
                .andThen(Observable.just(SaveListingProgress.UploadGaragePhotoComplete.INSTANCE))
                .flatMap(new Func1<SaveListingProgress.UploadGaragePhotoComplete, Observable<SaveListingProgress.UploadGaragePhotoComplete>>() {
                    public final Observable<SaveListingProgress.UploadGaragePhotoComplete> call(SaveListingProgress.UploadGaragePhotoComplete it) {
                        return Observable.just(SaveListingProgress.UploadGaragePhotoComplete.INSTANCE);
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(garagePhotoUpload, "RxJavaInterop.toV1Comple…oadGaragePhotoComplete) }");
        return garagePhotoUpload;
    }

    private Completable deleteCache(int vehicleId) {
        // The draft is removed by vehicle id, not listing id, as both callers pass it.
        return this.listingDraftRepo.deleteDraftById(vehicleId);
    }

    /**
     * action for deleting a photo
     */
    private final class DeletePhotoAction extends Lambda<Observable<SaveListingProgress>> implements Function2<ListingDraftImageBucket, Integer, Observable<SaveListingProgress>> {
        final int listingId;

        DeletePhotoAction(int listingId) {
            super(2);
            this.listingId = listingId;
        }

        /**
         * Emits DeletePhotoStart(index) on subscription, then DeletePhotoComplete(index) once the
         * server deletion completes; the remote image is non-null because deletePhotos filters out
         * buckets without one.
         */
        public final Observable<SaveListingProgress> invoke(ListingDraftImageBucket bucket, final Integer index) {
            Image it = bucket.getRemoteImage();
            if (it == null) {
                Intrinsics.throwNpe();
            }
            return listingApi.deleteListingImage(this.listingId, it.getId())
                    .andThen(Observable.just((SaveListingProgress) new SaveListingProgress.DeletePhotoComplete(index)))
                    .startWith(new SaveListingProgress.DeletePhotoStart(index));
        }
    }

    private final class UploadPhotoAction extends Lambda<Observable<SaveListingProgress>> implements Function2<ListingDraftImageBucket, Integer, Observable<SaveListingProgress>> {
        /**
         * Count of uploadable photos, repeated in every upload event so subscribers can show
         * progress such as photo 2 of 3.
         */
        final int totalImages;
        final int listingId;

        UploadPhotoAction(int listingId, int totalImages) {
            super(2);
            this.listingId = listingId;
            this.totalImages = totalImages;
        }

        public final Observable<SaveListingProgress> invoke(final ListingDraftImageBucket bucket,
                                                     final Integer index) {
            // The local Uri is non-null here because both uploadPhotos and uploadPhotosToListing
            // filter out buckets without one.
            String path = bucket.getLocalUri().getPath();
            File file = new File(path);
            MultipartBody.Part imagePart = FileUtils.toImageMultipartBodyPart(file);
            Observable<Image> imageUpload = listingApi.postImageForListing(this.listingId, imagePart, bucket.getType());
            // Each Image returned by the upload becomes one UploadPhotoComplete; the image itself
            // is not used further.
            Observable<SaveListingProgress> uploadProgress = imageUpload.map(new Func1<Image, SaveListingProgress>() {
                public final SaveListingProgress call(Image it) {
                    return (new SaveListingProgress.UploadPhotoComplete(index, totalImages));
                }
            });
            // The start event is emitted before the upload request is subscribed to, so
            // subscribers see it even if the upload fails.
            return uploadProgress.startWith(new SaveListingProgress.UploadPhotoStart(index, this.totalImages));
        }
    }
}
