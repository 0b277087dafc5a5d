/*
 * Declares the texts the offer overview shows: a message label naming a user, a negative action
 * label, a status label and a subtitle, each chosen by buyer side or by offer data.
 */
package com.prilelin.features.notification.listing.offer.detail;

import com.prilelin.api.models.Offer;
import com.prilelin.api.models.OfferStatus;

public interface OfferOverviewStringProvider {
    String getMessageText(Offer.User user);

    String getNegativeText(boolean fromBuyer);

    String getStatusText(OfferStatus offerStatus);

    String getSubtext(boolean fromBuyer, Offer offer);
}
