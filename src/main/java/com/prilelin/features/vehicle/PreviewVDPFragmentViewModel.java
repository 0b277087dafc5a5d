/*
 * Turns a ListingDraft plus the signed-in user into the display models the preview fragment
 * renders. Each view section has its own subject: behaviour subjects for images, vehicle details,
 * seller and description keep their last value for later subscribers, while the test-drive,
 * overlay and error subjects deliver only to subscribers present at emission time. setListingDraft
 * is the single method here that emits, building each section's Setter from the draft and from
 * SessionRepository's current user. Callers therefore subscribe first and call setListingDraft
 * afterwards, or the test-drive location is lost.
 */
package com.prilelin.features.vehicle;

import com.prilelin.R;
import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.api.models.Image;
import com.prilelin.api.models.Listing;
import com.prilelin.api.models.ListingDraft;
import com.prilelin.api.models.ListingDraftImageBucket;
import com.prilelin.api.models.MeetupLocation;
import com.prilelin.api.models.User;
import com.prilelin.api.models.Vehicle;
import com.prilelin.common.util.GooglePlayServicesClient;
import com.prilelin.common.viewmodel.DisposableViewModel;
import com.prilelin.features.vehicle.listing.VehicleDescriptionCard;
import com.prilelin.models.image.ImageBucketConverter;
import com.prilelin.models.user.UserNameKt;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.util.StatusMessage;
import com.prilelin.util.helpers.VehicleKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public final class PreviewVDPFragmentViewModel extends DisposableViewModel implements PreviewVDPViewModel {

    private final StringProvider stringProvider;
    private final GooglePlayServicesClient googlePlayServicesClient;
    private final SessionRepository meRepo;
    /**
     * Set only by setListingDraft; every builder method throws if it runs while this is still
     * null.
     */
    private ListingDraft listingDraft;

    /**
     * Behaviour subjects replay their latest value to each new subscriber, so a fragment that
     * resubscribes in onResume gets the current section data at once.
     */
    private final BehaviorSubject<Listing> listingSubject;
    private final BehaviorSubject<VehicleDetailsView.Setter> vehicleDetailsSubject;
    private final BehaviorSubject<VehicleDescriptionCard.Setter> descriptionSubject;
    private final BehaviorSubject<SellerDetailsView.Setter> sellerDetailsSubject;
    private final BehaviorSubject<List<Image>> imagesSubject;
    /**
     * Publish subjects deliver only to subscribers present when a value is emitted.
     */
    private final PublishSubject<StatusMessage> overlayEventSubject;
    private final PublishSubject<MeetupLocation> testDriveSubject;
    private final PublishSubject<Throwable> errors;

    public PreviewVDPFragmentViewModel(
            StringProvider stringProvider,
            GooglePlayServicesClient googlePlayServicesClient,
            SessionRepository meRepo) {
        this.stringProvider = stringProvider;
        this.googlePlayServicesClient = googlePlayServicesClient;
        this.meRepo = meRepo;

        listingSubject = BehaviorSubject.create();
        vehicleDetailsSubject = BehaviorSubject.create();
        descriptionSubject = BehaviorSubject.create();
        sellerDetailsSubject = BehaviorSubject.create();
        imagesSubject = BehaviorSubject.create();
        overlayEventSubject = PublishSubject.create();
        testDriveSubject = PublishSubject.create();
        errors = PublishSubject.create();
    }

    /**
     * Builds the seller card from the signed-in user, not from the draft; only the card title
     * comes from string resources.
     */
    private final SellerDetailsView.Setter getSellerDetailsSetter() {

        User it = meRepo.getMe();
        // With no signed-in user the exception is thrown undeclared and escapes setListingDraft,
        // after images, vehicle details and any test-drive location have already been emitted.
        if (it == null) {
            Throwable t = new Exception("can't get seller details setter because meRepo.me is null");
            throw sneakyThrow(t);
        }

        SellerDetailsView.Setter setter = new SellerDetailsView.Setter();
        setter.titleText = stringProvider.getString(R.string.listed_by);
        setter.subtitleText = UserNameKt.displayName(it);
        setter.avatarPath = it.getProfilePictureUrl();
        setter.userId = it.getId();
        setter.userIsVerified = it.getVerified();
        return setter;
    }

    private final VehicleDescriptionCard.Setter getDescriptionSetter() {
        VehicleDescriptionCard.Setter result = new VehicleDescriptionCard.Setter();

        ListingDraft draft = listingDraft;
        // Fails with Kotlin's uninitialized-property exception when no draft has been set.
        if (draft == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listingDraft");
        }

        result.description = draft.getDescription();
        return result;
    }

    private final List<Image> imagesSetter() {
        ListingDraft draft = listingDraft;
        if (draft == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listingDraft");
        }

        // Only the full image buckets are converted, each becoming one Image in the same order.
        Iterable<ListingDraftImageBucket> fullBuckets = draft.getFullBuckets();
        // Initial capacity is the bucket count when the iterable is a collection, otherwise 10.
        Collection images = (Collection) (new ArrayList<Image>(CollectionsKt.collectionSizeOrDefault(fullBuckets, 10)));
        for (ListingDraftImageBucket bucket : fullBuckets) {
            Image image = ImageBucketConverter.toImage(bucket);
            images.add(image);
        }

        return (List) images;
    }

    @Override
    public Observable<Listing> listing() {
        // Each accessor exposes its subject read-only through asObservable, so callers can
        // subscribe but never push values.
        Observable observable = this.listingSubject.asObservable();
        Intrinsics.checkExpressionValueIsNotNull(observable, "listingSubject.asObservable()");
        return observable;
    }

    @Override
    public Observable<VehicleDetailsView.Setter> vehicleDetails() {
        Observable observable = this.vehicleDetailsSubject.asObservable();
        Intrinsics.checkExpressionValueIsNotNull(observable, "vehicleDetailsSubject.asObservable()");
        return observable;
    }

    @Override
    public Observable<VehicleDescriptionCard.Setter> description() {
        Observable observable = this.descriptionSubject.asObservable();
        Intrinsics.checkExpressionValueIsNotNull(observable, "descriptionSubject.asObservable()");
        return observable;
    }

    @Override
    public Observable<SellerDetailsView.Setter> sellerDetails() {
        Observable observable = this.sellerDetailsSubject.asObservable();
        Intrinsics.checkExpressionValueIsNotNull(observable, "sellerDetailsSubject.asObservable()");
        return observable;
    }

    @Override
    public Observable<MeetupLocation> testDrive() {
        Observable observable = this.testDriveSubject.asObservable();
        Intrinsics.checkExpressionValueIsNotNull(observable, "testDriveSubject.asObservable()");
        return observable;
    }

    @Override
    public Observable<List<Image>> images() {
        Observable observable = this.imagesSubject.asObservable();
        Intrinsics.checkExpressionValueIsNotNull(observable, "imagesSubject.asObservable()");
        return observable;
    }

    @Override
    public Observable<StatusMessage> overlayEvents() {
        Observable observable = this.overlayEventSubject.asObservable();
        Intrinsics.checkExpressionValueIsNotNull(observable, "overlayEventSubject.asObservable()");
        return observable;
    }

    @Override
    public Observable<Throwable> errors() {
        Observable observable = this.errors.asObservable();
        Intrinsics.checkExpressionValueIsNotNull(observable, "errors.asObservable()");
        return observable;
    }

    @Override
    public void setListingDraft(ListingDraft draft) {
        // A null draft is rejected with Kotlin's parameter-null exception before any state
        // changes.
        Intrinsics.checkParameterIsNotNull(draft, "draft");
        this.listingDraft = draft;
        // Sections are emitted in a fixed order: images, vehicle details, test drive, seller, then
        // description.
        this.imagesSubject.onNext(this.imagesSetter());
        BehaviorSubject detailsSubject = this.vehicleDetailsSubject;
        ListingDraft currentDraft = this.listingDraft;
        if (currentDraft == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listingDraft");
        }

        detailsSubject.onNext(this.getDetailsSetter(currentDraft.getVehicle()));
        currentDraft = this.listingDraft;
        if (currentDraft == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listingDraft");
        }

        // The test-drive location is emitted only when the draft has one and Play Services are
        // available; otherwise subscribers receive nothing on that stream.
        if (currentDraft.getMeetupLocation() != null) {
            if (this.googlePlayServicesClient.isAvailable()) {
                PublishSubject locationSubject = this.testDriveSubject;
                ListingDraft draftWithLocation = this.listingDraft;
                if (draftWithLocation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listingDraft");
                }

                locationSubject.onNext(draftWithLocation.getMeetupLocation());
            }
        }

        this.sellerDetailsSubject.onNext(this.getSellerDetailsSetter());
        this.descriptionSubject.onNext(this.getDescriptionSetter());
    }

    /**
     * Combines the draft's vehicle, asking price and estimated payment with the signed-in user's
     * avatar, id and verification flag into the nested setters the details view takes; it throws
     * in the same way as the seller builder when no user is signed in.
     */
    private final VehicleDetailsView.Setter getDetailsSetter(Vehicle vehicle) {

        User it = meRepo.getMe();
        if (it == null) {
            Throwable t = new Exception("can't make VehicleDetailsView.Setter because meRepo.me is null.");
            throw sneakyThrow(t);
        }

        VehicleYMMView.Setter ymmSetter = new VehicleYMMView.Setter(
                VehicleKt.title(vehicle),
                VehicleKt.mileageAndTrimLabel(vehicle),
                it.getProfilePictureUrl(),
                it.getId(),
                0,
                it.getVerified(),
                null
        );


        StringProvider strings = stringProvider;
        Object[] formatArgs = new Object[1];
        ListingDraft draft = listingDraft;
        if (draft == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listingDraft");
        }

        // The asking price is narrowed to int before being formatted into the vehicle_price
        // string.
        formatArgs[0] = (int) draft.getAskingPrice();

        String priceText = strings.getString(R.string.vehicle_price, formatArgs);
        strings = stringProvider;
        int labelRes = R.string.asking_price_label;
        String priceLabel = strings.getString(labelRes);
        draft = listingDraft;
        if (draft == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listingDraft");
        }

        Double estimatedMonthlyPayment = draft.getEstimatedMonthlyPayment();
        String monthlyPaymentText;
        // Without an estimate the price setter gets null monthly text; an estimate of 349.8 is
        // truncated to 349 before formatting.
        if (estimatedMonthlyPayment != null) {
            strings = stringProvider;
            formatArgs = new Object[1];
            double monthlyPayment = ((Number)estimatedMonthlyPayment).doubleValue();
            formatArgs[0] = (int) monthlyPayment;
            monthlyPaymentText = strings.getString(R.string.monthly_payment_no_star, formatArgs);
        } else monthlyPaymentText = null;

        VehiclePriceView.Setter priceSetter = new VehiclePriceView.Setter(
                priceLabel,
                priceText,
                0,
                monthlyPaymentText,
                null
        );
        VehicleButtonsView.Setter buttonsSetter = new VehicleButtonsView.Setter(0, null);
        VehicleRefiView.Setter refiSetter = new VehicleRefiView.Setter(117, 8, null);

        VehicleDetailsView.Setter detailsSetter = new VehicleDetailsView.Setter(ymmSetter, priceSetter, refiSetter, buttonsSetter);

        return detailsSetter;
    }

    // Throws the given throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(t) so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }
}
