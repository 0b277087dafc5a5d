package com.prilelin.util.helpers;

import com.prilelin.api.models.ListingNotification;
import com.prilelin.api.models.Offer;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ListingNotificationKt {

    public static final boolean isSeller(ListingNotification receiver$0, int userId) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
        return receiver$0.getSellerId() == userId;
    }

    /**
     * For a seller this returns the accepted offer; for a buyer it returns the first offer that
     * buyer made. Returns null when nothing matches, including when no offer has been accepted
     * yet.
     */
    public static final Offer findUserOffer(ListingNotification receiver$0, int userId) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
        if (isSeller(receiver$0, userId)) {
            Iterator iterator = ((Iterable) receiver$0.getOffers()).iterator();
            Object element;
            Integer acceptedOfferId;
            do {
                if (!iterator.hasNext()) {
                    element = null;
                    break;
                }

                element = iterator.next();
                // The accepted id is read on every pass; while it is null, no offer matches.
                acceptedOfferId = receiver$0.getAcceptedOfferId();
            } while (!(acceptedOfferId != null && ((Offer) element).getId() == acceptedOfferId.intValue()));

            return (Offer) element;
        } else {
            Iterator iterator = ((Iterable) receiver$0.getOffers()).iterator();

            Object element;
            do {
                if (!iterator.hasNext()) {
                    element = null;
                    break;
                }

                // If a buyer has several offers, the first one wins.
                element = iterator.next();
            } while (!(((Offer) element).getBuyerUser().getId() == userId));

            return (Offer) element;
        }
    }

    public static final String buyerNameFor(ListingNotification receiver$0, int userId) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
        // Expects findUserOffer to find an offer; a seller with no accepted offer reaches the null
        // branch below.
        final Offer offer = findUserOffer(receiver$0, userId);
        final Offer.User user = offer != null ? offer.getBuyerUser() : null;
        if (user == null) {
            Intrinsics.throwNpe();
        }

        return user.getAbbreviatedName();
    }

    public static final String sellerName(ListingNotification receiver$0) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
        return receiver$0.getSellerAbbreviatedName();
    }

    /**
     * Name of the viewing user; counterpartyName gives the other side.
     */
    public static final String viewerName(ListingNotification receiver$0, int userId) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
        return isSeller(receiver$0, userId) ? sellerName(receiver$0) : buyerNameFor(receiver$0, userId);
    }

    public static final String counterpartyName(ListingNotification receiver$0, int userId) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
        return isSeller(receiver$0, userId) ? buyerNameFor(receiver$0, userId) : sellerName(receiver$0);
    }
}
