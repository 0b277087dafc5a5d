/*
 * Static checks over offers: whether a status counts as active, and whether buyer details describe
 * a cash or a financed offer.
 */
package com.prilelin.features.offer.builder.domain;

import com.prilelin.api.models.Offer;
import com.prilelin.api.models.OfferStatus;
import com.prilelin.features.offer.builder.entities.OfferType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class OfferUtils {
    public static final boolean isActive(OfferStatus offerStatus, boolean isBuyer) {
        Intrinsics.checkParameterIsNotNull(offerStatus, "receiver$0");
        switch (offerStatus) {
            case Open:
                // Only an Open offer seen by a non-buyer is active. For example, Open with isBuyer
                // true gives false, and every other status gives false.
                return !isBuyer;
            default:
                return false;
        }
    }

    public static final OfferType getOfferType(Offer.BuyerDetails buyerDetails) {
        Intrinsics.checkParameterIsNotNull(buyerDetails, "receiver$0");
        // Both down and payment must be present for Finance. A down payment with no monthly
        // payment still counts as Cash.
        return buyerDetails.getDown() != null && buyerDetails.getPayment() != null ? OfferType.Finance : OfferType.Cash;
    }

    public static final boolean isActiveStatus(Offer offer) {
        Intrinsics.checkParameterIsNotNull(offer, "receiver$0");
        OfferStatus status = offer.getStatus();
        switch (status) {
            case AcceptedOther:
            case Closing:
            case Cancelled:
            case Rejected:
            case Expired:
            case Sold:
            case Exploring:
                return false;
            case Open:
            case Accepted:
                return true;
            default:
                // Reached by any status not named above. A null status fails earlier, with a
                // NullPointerException at the switch.
                throw new NoWhenBranchMatchedException();
        }
    }
}
