/*
 * Backs a listing detail screen. A listing arrives from getListing, from the favorite toggle or
 * from a direct setListing call. setListing stores it and pushes freshly built view setters
 * through subjects that the screen observes. Behavior subjects replay their latest value to late
 * subscribers, while the test drive and error streams are publish subjects that only reach current
 * subscribers. favoriteClicked, refreshOwnership, isMeSeller and the setter builders read the
 * stored listing, so a listing must be set before they run. Buying power is reloaded after each
 * listing and cached until the next one, and dispose cancels the held subscriptions.
 */
package com.prilelin.features.vehicle;

import android.view.View;

import com.prilelin.R;
import com.prilelin.features.vehicle.LearnVDPFragmentViewModel.Companion.EmailNotVerifiedException;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.api.apis.ListingsApi;
import com.prilelin.api.models.BuyingPower;
import com.prilelin.api.models.GarageVehicle;
import com.prilelin.api.models.Image;
import com.prilelin.api.models.Listing;
import com.prilelin.api.models.Listing.Status;
import com.prilelin.api.models.MeetupLocation;
import com.prilelin.api.models.PublicUser;
import com.prilelin.api.models.ShopListing;
import com.prilelin.api.models.User;
import com.prilelin.api.models.Vehicle;
import com.prilelin.api.responses.VerifyOwnershipResponse;
import com.prilelin.api.responses.shop.SimilarListingsResponse;
import com.prilelin.common.util.GooglePlayServicesClient;
import com.prilelin.common.viewmodel.DisposableViewModel;
import com.prilelin.data.api.UserRepo;
import com.prilelin.domain.managers.vehicle.VehicleManager;
import com.prilelin.features.prequal.buyingpower.BuyingPowerRepo;
import com.prilelin.features.vehicle.listing.VehicleDescriptionCard;
import com.prilelin.models.image.ListingKt;
import com.prilelin.models.shop.SimilarListingKt;
import com.prilelin.models.user.PublicUserNameKt;
import com.prilelin.repos.garage.GarageRepository;
import com.prilelin.repos.vehicle2.ImagePathRepo;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.singletons.ConfigurationClient;
import com.prilelin.singletons.FeatureSwitchClient;
import com.prilelin.util.StatusMessage;
import com.prilelin.util.helpers.VehicleKt;

import arrow.core.Option;
import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.Subscriptions;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class ListingVDPFragmentViewModel extends DisposableViewModel implements ListingVDPViewModel {

  private final ImagePathRepo vehicleImageRepo;
  private final GarageRepository garageRepo;
  private final VehicleManager vehicleActions;
  private final ListingsApi listingApi;
  private final BuyingPowerRepo buyingPowerRepo;
  private final SessionRepository meRepo;
  private final StringProvider stringProvider;
  private final UserRepo userRepo;
  private final GooglePlayServicesClient googlePlayServicesClient;
  private final FeatureSwitchClient featureSwitchClient;
  private final ConfigurationClient configurationClient;
  private final AnalyticsTracker analyticsHub;

  /**
   * Replays the latest listing to new subscribers; similarListings relies on this by taking only
   * the first replayed value.
   */
  private final BehaviorSubject<Listing> listingSubject = BehaviorSubject.create();
  private final BehaviorSubject<VehicleDetailsView.Setter> vehicleDetailsSubject = BehaviorSubject.create();
  private final BehaviorSubject<SellerDetailsView.Setter> sellerDetailsSubject = BehaviorSubject.create();
  private final BehaviorSubject<VehicleDescriptionCard.Setter> descriptionSubject = BehaviorSubject.create();
  private final BehaviorSubject<List<Image>> imagesSubject = BehaviorSubject.create();
  private final BehaviorSubject<ButtonChangeEvent> buttonStateSubject = BehaviorSubject.create();
  private final BehaviorSubject<ListingVDPFragment.VisibilitySetter> cardVisibilities = BehaviorSubject.create();
  /**
   * Publish subjects drop anything emitted before the screen subscribes, unlike the behavior
   * subjects above.
   */
  private final PublishSubject<StatusMessage> overlayEventSubject = PublishSubject.create();
  private final PublishSubject<MeetupLocation> testDriveSubject = PublishSubject.create();
  private final PublishSubject<Throwable> errors = PublishSubject.create();
  /**
   * Set to true when getListing subscribes. Set to false when the listing request fails, when
   * buying power loads or fails, or when getBuyingPower finds nobody logged in.
   */
  private final BehaviorSubject<Boolean> loadingSubject = BehaviorSubject.create();

  /**
   * Last listing passed to setListing; null until the first one arrives.
   */
  private Listing listing;
  /**
   * Cached result of reloadBuyingPower, where null means not loaded yet; setListing clears it so
   * each new listing loads buying power again.
   */
  private BuyingPower buyingPower = null;

  /**
   * These start already unsubscribed, so the in-flight guards in getListing, saveVehicleToGarage
   * and favoriteClicked let the first call through, and dispose can unsubscribe all of them
   * without null checks.
   */
  private Subscription getListingSubscription = Subscriptions.unsubscribed();
  private Subscription garageServiceSubscription = Subscriptions.unsubscribed();
  private Subscription recentlyViewedListingSubscription = Subscriptions.unsubscribed();
  private Subscription favoriteSubscription = Subscriptions.unsubscribed();

  /**
   * Only stores the dependencies; nothing loads until getListing or setListing is called.
   */
  @Inject
  public ListingVDPFragmentViewModel(GooglePlayServicesClient googlePlayServicesClient,
      GarageRepository garageRepo, StringProvider stringProvider,
      ListingsApi listingApi, BuyingPowerRepo buyingPowerRepo,
      SessionRepository meRepo, UserRepo userRepo,
      ImagePathRepo vehicleImageRepo, VehicleManager vehicleActions,
      FeatureSwitchClient featureSwitchClient,
      ConfigurationClient configurationClient, AnalyticsTracker analyticsHub) {
    this.buyingPowerRepo = buyingPowerRepo;
    this.garageRepo = garageRepo;
    this.googlePlayServicesClient = googlePlayServicesClient;
    this.stringProvider = stringProvider;
    this.meRepo = meRepo;
    this.listingApi = listingApi;
    this.userRepo = userRepo;
    this.vehicleImageRepo = vehicleImageRepo;
    this.vehicleActions = vehicleActions;
    this.featureSwitchClient = featureSwitchClient;
    this.configurationClient = configurationClient;
    this.analyticsHub = analyticsHub;
  }

  @Override
  public Observable<Listing> listing() {
    return listingSubject.asObservable();
  }

  @Override
  public Observable<VehicleDetailsView.Setter> vehicleDetails() {
    return vehicleDetailsSubject.asObservable();
  }

  @Override
  public Observable<SellerDetailsView.Setter> sellerDetails() {
    return sellerDetailsSubject.asObservable();
  }

  @Override
  public Observable<VehicleDescriptionCard.Setter> description() {
    return descriptionSubject.asObservable();
  }

  @Override
  public Observable<MeetupLocation> testDrive() {
    return testDriveSubject.asObservable();
  }

  @Override
  public Observable<List<Image>> images() {
    return imagesSubject.asObservable();
  }

  @Override
  public Observable<ButtonChangeEvent> buttonState() {
    return buttonStateSubject.asObservable();
  }

  @Override
  public Observable<StatusMessage> overlayEvents() {
    return overlayEventSubject.asObservable();
  }

  @Override
  public Observable<ListingVDPFragment.VisibilitySetter> cardVisibilities() {
    return cardVisibilities.asObservable();
  }

  @Override
  public Observable<VerifyOwnershipResponse> refreshOwnership() {
    // Uses the vehicle id of the stored listing, so it needs a listing to be set; the caller
    // subscribes to the returned observable.
    return vehicleActions.verifyOwnership(listing.getVehicle().getId());
  }

  @Override
  public Observable<Boolean> isLoading() {
    return loadingSubject.asObservable();
  }

  @Override
  public Observable<Throwable> errors() {
    return errors.asObservable();
  }

  @Override
  public void getListing(int id) {
    // While an earlier request is still running, the call is ignored, even when it asks for a
    // different id.
    if (getListingSubscription != null && !getListingSubscription.isUnsubscribed()) return;
    // bindToViewModel ties the request to this view model's lifetime. On success, setListing
    // publishes everything, and the loading flag is then cleared by the buying power step rather
    // than here.
    getListingSubscription = listingApi.getListing(id)
        .compose(bindToViewModel())
        .doOnSubscribe(() -> loadingSubject.onNext(true))
        .subscribe(this::setListing,
            error -> {
              // On failure setListing never runs, so the loading flag has to be cleared here.
              loadingSubject.onNext(false);
              errors.onNext(error);
            });
  }

  @Override
  public void favoriteClicked() {
    // A logged-out user gets an AuthenticationRequiredException on the errors stream and no
    // request is sent.
    if (!meRepo.isLoggedIn()) {
      errors.onNext(new AuthenticationRequiredException());
      return;
    }
    // While a toggle is in flight, further taps do nothing, so an add request and a remove request
    // cannot overlap.
    if (favoriteSubscription.isUnsubscribed()) {
      // The current favorite flag picks the direction: a favorited vehicle is removed, any other
      // vehicle is added.
      if (listing.getVehicle().getFavorite()) {
        unfavoriteVehicle(listing.getVehicle().getId());
      } else {
        favoriteVehicle(listing.getVehicle().getId());
      }
    }
  }

  private void favoriteVehicle(int id) {
    analyticsHub.track(VdpAnalyticsEvents.toggleFavorite(true));
    // Observable.just builds the flagged copy right away, from the listing as it is at tap time.
    // After the add request completes, that copy goes through setListing, which rebuilds every
    // setter.
    favoriteSubscription = vehicleActions.addFavorite(id)
        .andThen(Observable.just(ListingKt.withVehicleFlag(listing, true)))
        .subscribe(this::setListing, errors::onNext);
  }

  private void unfavoriteVehicle(int id) {
    analyticsHub.track(VdpAnalyticsEvents.toggleFavorite(false));
    // Mirrors favoriteVehicle with the flag cleared and the remove request.
    favoriteSubscription = vehicleActions.removeFavorite(id)
        .andThen(Observable.just(ListingKt.withVehicleFlag(listing, false)))
        .subscribe(this::setListing, errors::onNext);
  }

  @Override
  public void setListing(Listing listing) {
    // The field has to be assigned first because every builder called below reads it.
    this.listing = listing;
    listingSubject.onNext(listing);
    imagesSubject.onNext(getImageCarouselSetter());
    vehicleDetailsSubject.onNext(getDetailsSetter());
    sellerDetailsSubject.onNext(getSellerDetailsSetter());
    descriptionSubject.onNext(getDescriptionSetter());
    buttonStateSubject.onNext(getButtonStateEvent());
    // The meetup location is pushed only under the same two conditions that getCardVisibilities
    // uses to show the test drive card.
    if (listing.getMeetupLocation() != null && googlePlayServicesClient.isAvailable()) {
      testDriveSubject.onNext(listing.getMeetupLocation());
    }
    // Clearing the cache makes getBuyingPower reload, which republishes the details setter and
    // ends the loading state; its return value is not used here.
    buyingPower = null;
    getBuyingPower();
    initViews();
  }

  @Override
  public Observable<Boolean> isEmailVerified() {
    // Emits true only when the fetched user's email is confirmed; otherwise it fails with
    // EmailNotVerifiedException, so callers react through onError instead of receiving false. Each
    // fetched user is also stored in meRepo as the current user.
    return RxJavaInterop.toV1Observable(userRepo.get().toObservable(),
        BackpressureStrategy.DROP)
        .map(Option::orNull)
        .doOnNext(meRepo::setMe)
        .map(User::getEmailConfirmed)
        .flatMap(confirmed -> confirmed ? Observable.just(true) : Observable.<Boolean>error(EmailNotVerifiedException.INSTANCE));
  }

  @Override
  public BuyingPower getBuyingPower() {
    // With nobody logged in, it clears the loading flag and returns null without making a request.
    if (!meRepo.isLoggedIn()) {
      loadingSubject.onNext(false);
      return null;
    }
    // A load that yields an empty Option stores null, so the next call loads again.
    if (buyingPower == null) {
      // Blocks until the buying power is loaded; an error yields null.
      return reloadBuyingPower()
          .onErrorResumeNext(Observable.just(null))
          .toBlocking()
          .firstOrDefault(null);
    } else {
      // Cached value from the load triggered for the current listing.
      return buyingPower;
    }
  }

  /**
   * Cancels the held subscriptions before the base class runs its own disposal.
   */
  @Override
  public void dispose() {
    recentlyViewedListingSubscription.unsubscribe();
    garageServiceSubscription.unsubscribe();
    getListingSubscription.unsubscribe();
    favoriteSubscription.unsubscribe();
    super.dispose();
  }

  private Observable<BuyingPower> reloadBuyingPower() {
    // Each subscription sends a new buying power request. The side effects cache the value,
    // republish the details setter and clear the loading flag on success or on error. BUFFER keeps
    // every emission when converting to the RxJava 1 type.
    return RxJavaInterop.toV1Observable(
        buyingPowerRepo.getBuyingPower().toObservable(), BackpressureStrategy.BUFFER)
            .compose(bindToViewModel())
            .map(Option::orNull)
            .doOnNext(buyingPower -> {
              this.buyingPower = buyingPower;
              vehicleDetailsSubject.onNext(getDetailsSetter());
              loadingSubject.onNext(false);
            })
            .doOnError(error -> loadingSubject.onNext(false));
  }

  @Override
  public void saveVehicleToGarage(int id, GarageVehicle.Category categoryId) {
    // Guarded against overlapping calls in the same way as getListing. Apart from the fallback,
    // both outcomes are silent: success is ignored and errors from either request are only
    // printed.
    if (garageServiceSubscription != null && !garageServiceSubscription.isUnsubscribed()) return;
    // When adding fails, the vehicle's category is updated instead.
    garageServiceSubscription = RxJavaInterop.toV1Single(garageRepo.addVehicle(id, categoryId))
        .toObservable()
        .compose(bindToViewModel())
        .doOnError(error ->
            RxJavaInterop.toV1Completable(garageRepo.updateVehicleCategory(id, categoryId))
                .subscribe(() -> {
                }, Throwable::printStackTrace)
        )
        .subscribe(vehicle -> {
        }, Throwable::printStackTrace);
  }

  @Override
  public boolean isMeSeller() {
    // True only for a logged-in user whose id equals the listing owner's id; because the login
    // check comes first, getMe is not consulted for guests.
    return isLoggedIn() && meRepo.getMe().getId() == listing.getUser().getId();
  }

  @Override
  public boolean isLoggedIn() {
    return meRepo.isLoggedIn();
  }

  @Override
  public Observable<List<ShopListing>> similarListings() {
    // Takes the id from the latest replayed listing, asks the API for similar listings, converts
    // each one and emits them as a single list; nothing is emitted until a listing has been set.
    return listing().take(1)
        .map(Listing::getId)
        .flatMap(listingId -> listingApi.getSimilarListings(listingId, 6))
        .map(SimilarListingsResponse::getListings)
        .flatMapIterable(l -> l)
        .map(SimilarListingKt::toShopListing)
        .toList();
  }

  private void initViews() {
    cardVisibilities.onNext(getCardVisibilities());
  }

  /**
   * Combines four sub-setters built from the stored listing: the title row with seller badge, the
   * price labels, the refinance row and the vehicle history rank.
   */
  private VehicleDetailsView.Setter getDetailsSetter() {
    Vehicle vehicle = listing.getVehicle();
    PublicUser user = listing.getUser();

    String vehicleTitle;
    vehicleTitle = VehicleKt.title(vehicle);

    String vehicleTitleWithTrim = VehicleKt.mileageAndTrimLabel(listing.getVehicle());
    String userAvatarPath = user.getProfilePictureUrl();
    int userId = user.getId();
    final boolean userIsVerified = user.getVerified();

    VehicleYMMView.Setter yearMakeModelSetter = new VehicleYMMView.Setter(
        vehicleTitle,
        vehicleTitleWithTrim,
        userAvatarPath,
        userId,
        0,
        userIsVerified,
        null
    );

    // A missing monthly payment or asking price falls back to 0.
    int monthlyPayment = listing.getEstimatedMonthlyPayment() != null
                         ? listing.getEstimatedMonthlyPayment().intValue()
                         : 0;
    int askingPrice = listing.getAskingPrice() != null
                      ? listing.getAskingPrice().intValue()
                      : 0;
    String vehiclePrice = stringProvider.getString(
        R.string.vehicle_price, askingPrice);
    // Listings that are not financeable hide the monthly label and pass an empty string for its
    // text.
    int pricingLabelVisibility = listing.isFinanceable() ? View.VISIBLE : View.GONE;
    String monthlyPriceLabel = listing.isFinanceable()
                               ? stringProvider.getString(
                                   R.string.monthly_payment,
                                   monthlyPayment)
                               : "";
    String askingPriceLabel = stringProvider.getString(R.string.asking_price_label);
    VehiclePriceView.Setter vehiclePriceSetter = new VehiclePriceView.Setter(
        askingPriceLabel,
        vehiclePrice,
        pricingLabelVisibility,
        monthlyPriceLabel,
        null
    );

    // When the configuration has no value, 117 is used. The refinance row is still built, but its
    // visibility is fixed to GONE.
    int refiAmount = configurationClient.system().getAvgRefiMonthlySavings() != null
                     ? configurationClient.system().getAvgRefiMonthlySavings().intValue()
                     : 117;
    int refiVisibility = View.GONE;
    VehicleRefiView.Setter refiSetter = new VehicleRefiView.Setter(refiAmount,
        refiVisibility,
        null);

    VehicleButtonsView.Setter vehicleButtonsSetter =
        new VehicleButtonsView.Setter(VehicleKt.carfaxRank(listing.getVehicle()), null);

    return new VehicleDetailsView.Setter(
        yearMakeModelSetter,
        vehiclePriceSetter,
        refiSetter,
        vehicleButtonsSetter
    );
  }

  /**
   * Besides returning the listing's images, for a logged-in user this fires a deletion of the
   * vehicle's image path in vehicleImageRepo, with any error swallowed by onErrorComplete.
   */
  private List<Image> getImageCarouselSetter() {
    if (meRepo.isLoggedIn()) {
      vehicleImageRepo.deleteImagePath(listing.getVehicle().getId())
          .onErrorComplete()
          .subscribe();
    }
    return listing.getImages();
  }

  /**
   * Copies the owner's display name, avatar, id and verified flag into a fresh setter.
   */
  private SellerDetailsView.Setter getSellerDetailsSetter() {
    final SellerDetailsView.Setter sellerDetailsSetter = new SellerDetailsView.Setter();

    sellerDetailsSetter.titleText = stringProvider.getString(R.string.listed_by);
    sellerDetailsSetter.subtitleText = PublicUserNameKt.displayName(listing.getUser());
    sellerDetailsSetter.avatarPath = listing.getUser().getProfilePictureUrl();
    sellerDetailsSetter.userId = listing.getUser().getId();
    sellerDetailsSetter.userIsVerified = listing.getUser().getVerified();

    return sellerDetailsSetter;
  }

  /**
   * The secondary button shows when a listing is set, it is not cancelled, and the viewer is a
   * guest or a user other than the owner; the test drive card needs a meetup location and Play
   * services.
   */
  private ListingVDPFragment.VisibilitySetter getCardVisibilities() {
    ListingVDPFragment.VisibilitySetter visibilitySetter =
        new ListingVDPFragment.VisibilitySetter();

    boolean shouldShowTestDrive =
        listing != null
            && listing.getMeetupLocation() != null
            && googlePlayServicesClient.isAvailable();

    visibilitySetter.setSecondaryButtonVisibility(
        listing != null
            && (!isLoggedIn() || (listing.getUser().getId() != this.meRepo.getMe().getId()))
            && !Status.Cancelled.equals(listing.getStatus())
            ? View.VISIBLE
            : View.GONE);

    visibilitySetter.setTestDriveVisibility(shouldShowTestDrive ? View.VISIBLE : View.GONE);

    return visibilitySetter;
  }

  private ButtonChangeEvent getButtonStateEvent() {
    // Starts with the overlay visible and a secondary state chosen by login and by the buy switch.
    // The branches are then checked in order: cancelled, the viewer's own listing, pending,
    // closing, and finally open. For example, a guest on an open listing with no active offer ends
    // with MessageSellerPreaccount, MakeAnOffer and the overlay hidden.
    ButtonChangeEvent buttonEvent = new ButtonChangeEvent();
    buttonEvent.setOverlayVisibility(View.VISIBLE);
    buttonEvent.setSecondaryButtonState(
        isLoggedIn()
            ? featureSwitchClient.getBuyEnabled()
            ? ButtonChangeEvent.SecondaryButtonState.MessageSeller
            : ButtonChangeEvent.SecondaryButtonState.MessageSellerDisabled
            : ButtonChangeEvent.SecondaryButtonState.MessageSellerPreaccount);

    if (Status.Cancelled.equals(listing.getStatus())) {
      buttonEvent.setOverlayText(stringProvider.getString(R.string.listing_cancelled));
    } else if (isLoggedIn()
        && listing.getUser().getId() == meRepo.getMe().getId()) {
      // On the viewer's own listing, a pending status shows the accepted-offer overlay. Otherwise
      // the manage button replaces the overlay, ManageAd or ManageAdAfterVerification is chosen by
      // ownership confirmation, and the secondary state becomes Unknown.
      if (Status.Pending.equals(listing.getStatus())) {
        buttonEvent.setOverlayText(stringProvider.getString(R.string.offer_accepted));
      } else {
        buttonEvent.setPrimaryButtonState(
            VehicleKt.isOwnershipConfirmed(listing.getVehicle())
            ? ButtonChangeEvent.PrimaryButtonState.ManageAd
            : ButtonChangeEvent.PrimaryButtonState.ManageAdAfterVerification);
        buttonEvent.setText(stringProvider.getString(R.string.manage_ad));
        buttonEvent.setOverlayVisibility(View.GONE);
        buttonEvent.setSecondaryButtonState(
            ButtonChangeEvent.SecondaryButtonState.Unknown);
      }
    } else if (Status.Pending.equals(listing.getStatus())) {
      // For any other viewer, a pending listing shows the accepted text only when this user has an
      // active offer, and the sale-in-progress text otherwise.
      if (listing.getCurrentUserActiveOffer() != null) {
        buttonEvent.setOverlayText(stringProvider.getString(R.string.offer_accepted));
      } else {
        buttonEvent.setOverlayText(stringProvider.getString(R.string.sale_in_progress));
      }
    } else if (Status.Closing.equals(listing.getStatus())) {
      buttonEvent.setOverlayText(stringProvider.getString(R.string.offer_status_closing));
    } else {
      // On an open listing, an existing offer shows the offer-sent overlay; otherwise the
      // make-offer button replaces the overlay.
      if (listing.getCurrentUserActiveOffer() != null) {
        buttonEvent.setOverlayText(stringProvider.getString(R.string.offer_sent));
      } else {
        buttonEvent.setPrimaryButtonState(ButtonChangeEvent.PrimaryButtonState.MakeAnOffer);
        buttonEvent.setText(stringProvider.getString(R.string.make_an_offer));
        buttonEvent.setOverlayVisibility(View.GONE);
      }
    }
    return buttonEvent;
  }

  private VehicleDescriptionCard.Setter getDescriptionSetter() {
    VehicleDescriptionCard.Setter descriptionSetter = new VehicleDescriptionCard.Setter();
    descriptionSetter.description = listing.getDescription();
    return descriptionSetter;
  }

  /**
   * Posted on the errors stream by favoriteClicked when nobody is logged in; it carries no
   * message.
   */
  static class AuthenticationRequiredException extends Exception {

  }
}
