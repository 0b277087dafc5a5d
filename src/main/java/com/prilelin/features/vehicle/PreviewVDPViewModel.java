/*
 * Contract between the preview fragment and its view model. The view model exposes one rx
 * Observable per piece of screen content: images, seller, description, details, meetup location
 * and listing. It also exposes streams for overlay messages and errors, and receives the draft to
 * preview through setListingDraft.
 */
package com.prilelin.features.vehicle;

import com.prilelin.api.models.Image;
import com.prilelin.api.models.Listing;
import com.prilelin.api.models.ListingDraft;
import com.prilelin.api.models.MeetupLocation;
import com.prilelin.common.viewmodel.ViewModelDisposable;
import com.prilelin.features.vehicle.listing.VehicleDescriptionCard;
import com.prilelin.util.StatusMessage;

import java.util.List;

import rx.Observable;

public interface PreviewVDPViewModel extends ViewModelDisposable {

    Observable<StatusMessage> overlayEvents();

    Observable<MeetupLocation> testDrive();

    Observable<List<Image>> images();

    Observable<SellerDetailsView.Setter> sellerDetails();

    Observable<VehicleDescriptionCard.Setter> description();

    Observable<VehicleDetailsView.Setter> vehicleDetails();

    Observable<Listing> listing();

    Observable<Throwable> errors();

    void setListingDraft(ListingDraft listingDraft);
}
