/*
 * Defines the contract between the vehicle listing detail screen and its data. It offers Rx
 * Observable streams for loading state, errors, the listing, card contents, images, button state,
 * overlay messages and card visibility. It also has command methods that start loads, save to the
 * garage and toggle favorites. Synchronous methods answer the login and seller checks, and
 * disposal comes from ViewModelDisposable.
 */
package com.prilelin.features.vehicle;

import android.support.annotation.Nullable;

import com.prilelin.api.models.BuyingPower;
import com.prilelin.api.models.GarageVehicle;
import com.prilelin.api.models.Image;
import com.prilelin.api.models.Listing;
import com.prilelin.api.models.MeetupLocation;
import com.prilelin.api.models.ShopListing;
import com.prilelin.api.responses.VerifyOwnershipResponse;
import com.prilelin.common.viewmodel.ViewModelDisposable;
import com.prilelin.features.vehicle.listing.VehicleDescriptionCard;
import com.prilelin.util.StatusMessage;

import java.util.List;

import rx.Observable;

public interface ListingVDPViewModel extends ViewModelDisposable{
    Observable<Boolean> isLoading();

    Observable<Throwable> errors();

    void setListing(Listing listing);

    Observable<Listing> listing();

    void getListing(int listingId);

    void saveVehicleToGarage(int vehicleId, GarageVehicle.Category category);

    Observable<VerifyOwnershipResponse> refreshOwnership();

    Observable<Boolean> isEmailVerified();

    Observable<List<ShopListing>> similarListings();

    Observable<MeetupLocation> testDrive();

    /**
     * May return null, so every caller must check the result before reading it.
     */
    @Nullable
    BuyingPower getBuyingPower();

    Observable<VehicleDetailsView.Setter> vehicleDetails();

    Observable<VehicleDescriptionCard.Setter> description();

    Observable<SellerDetailsView.Setter> sellerDetails();

    Observable<List<Image>> images();

    Observable<ButtonChangeEvent> buttonState();

    Observable<StatusMessage> overlayEvents();

    Observable<ListingVDPFragment.VisibilitySetter> cardVisibilities();

    boolean isLoggedIn();

    boolean isMeSeller();

    void favoriteClicked();
}
