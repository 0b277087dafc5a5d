/*
 * Answers user-relative questions about a listing notification: whether the user is its seller,
 * which offer concerns the user, and which display names to show. findUserOffer picks the accepted
 * offer for a seller and the user's own offer for a buyer. The name helpers build on it, and
 * viewerName and counterpartyName swap seller and buyer names depending on isSeller.
 */
package com.prilelin.util.helpers;

import com.prilelin.api.models.ListingNotification;
import com.prilelin.api.models.Offer;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ListingNotificationKt {

    public static final boolean isSeller(ListingNotification listingNotification, int userId) {
        Intrinsics.checkParameterIsNotNull(listingNotification, "receiver$0");
        return listingNotification.getSellerId() == userId;
    }

    public static final Offer findUserOffer(ListingNotification listingNotification, int userId) {
        Intrinsics.checkParameterIsNotNull(listingNotification, "receiver$0");
        // Seller path: scans the offers in order for the first one whose id equals
        // acceptedOfferId. With no accepted offer, the loop runs to the end and returns null. For
        // example, acceptedOfferId 7 with offer ids 3 and 7 returns the second offer.
        if (isSeller(listingNotification, userId)) {
            Iterator iterator = ((Iterable) listingNotification.getOffers()).iterator();
            Object element;
            Integer acceptedOfferId;
            do {
                if (!iterator.hasNext()) {
                    element = null;
                    break;
                }

                element = iterator.next();
                acceptedOfferId = listingNotification.getAcceptedOfferId();
            } while (!(acceptedOfferId != null && ((Offer) element).getId() == acceptedOfferId.intValue()));

            return (Offer) element;
        } else {
            // Buyer path: returns the first offer whose buyer id equals userId. It returns null
            // when none matches, including for an empty list.
            Iterator iterator = ((Iterable) listingNotification.getOffers()).iterator();

            Object element;
            do {
                if (!iterator.hasNext()) {
                    element = null;
                    break;
                }

                element = iterator.next();
            } while (!(((Offer) element).getBuyerUser().getId() == userId));

            return (Offer) element;
        }
    }

    public static final String buyerNameFor(ListingNotification listingNotification, int userId) {
        Intrinsics.checkParameterIsNotNull(listingNotification, "receiver$0");
        final Offer offer = findUserOffer(listingNotification, userId);
        final Offer.User user = offer != null ? offer.getBuyerUser() : null;
        // Throws a NullPointerException when no offer matches. A seller with no accepted offer, or
        // a buyer without an offer, therefore gets an exception instead of a name.
        if (user == null) {
            Intrinsics.throwNpe();
        }

        return user.getAbbreviatedName();
    }

    public static final String sellerName(ListingNotification listingNotification) {
        Intrinsics.checkParameterIsNotNull(listingNotification, "receiver$0");
        return listingNotification.getSellerAbbreviatedName();
    }

    public static final String viewerName(ListingNotification listingNotification, int userId) {
        Intrinsics.checkParameterIsNotNull(listingNotification, "receiver$0");
        return isSeller(listingNotification, userId) ? sellerName(listingNotification) : buyerNameFor(listingNotification, userId);
    }

    public static final String counterpartyName(ListingNotification listingNotification, int userId) {
        Intrinsics.checkParameterIsNotNull(listingNotification, "receiver$0");
        return isSeller(listingNotification, userId) ? buyerNameFor(listingNotification, userId) : sellerName(listingNotification);
    }
}
