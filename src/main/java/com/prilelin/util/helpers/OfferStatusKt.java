/*
 * Builds the one-line status message for an offer. When fromBuyer is true, the text is worded to
 * the receiving side and names the buyer; otherwise it is worded to the buyer and names the
 * seller. Any status not listed produces an empty string.
 */
package com.prilelin.util.helpers;

import com.prilelin.api.models.Offer;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class OfferStatusKt {

    public static final String statusText(Offer offer, boolean fromBuyer) {
        Intrinsics.checkParameterIsNotNull(offer, "receiver$0");
        if (fromBuyer) {
            switch (offer.getStatus()) {
                case Open:
                    return offer.getBuyerUser().getAbbreviatedName() + " has sent you an offer";
                case Cancelled:
                    return offer.getBuyerUser().getAbbreviatedName() + " canceled their offer";
                case Rejected:
                    return "You declined " + offer.getBuyerUser().getAbbreviatedName() + "'s offer";
                case Accepted:
                    return "You accepted " + offer.getBuyerUser().getAbbreviatedName() + "'s offer";
                // AcceptedOther reads the same as Rejected on this side: the buyer's offer was
                // declined.
                case AcceptedOther:
                    return "You declined " + offer.getBuyerUser().getAbbreviatedName() + "'s offer";
                case Closing:
                    return offer.getBuyerUser().getAbbreviatedName() + "'s offer is in closing";
                case Expired:
                    return offer.getBuyerUser().getAbbreviatedName() + "'s offer expired";
                // Catches statuses outside the seven handled here and returns an empty string. A
                // null status throws a NullPointerException at the switch before any case is
                // reached.
                default:
                    return "";
            }
        } else if (fromBuyer) {
            throw new NoWhenBranchMatchedException();
        } else {
            // Buyer-facing wording that names the seller through getSellerUser; each case has a
            // receiving-side counterpart above.
            switch (offer.getStatus()) {
                case Open:
                    return "You have sent " + offer.getSellerUser().getAbbreviatedName() + " an offer";
                case Cancelled:
                    return "Your offer to " + offer.getSellerUser().getAbbreviatedName() + " was canceled";
                case Rejected:
                    return "Your offer to " + offer.getSellerUser().getAbbreviatedName() + " was declined";
                case Accepted:
                    return offer.getSellerUser().getAbbreviatedName() + " accepted your offer";
                case AcceptedOther:
                    return offer.getSellerUser().getAbbreviatedName() + " accepted another offer";
                case Closing:
                    return "Your offer to " + offer.getSellerUser().getAbbreviatedName() + " is in closing";
                case Expired:
                    return "Your offer to " + offer.getSellerUser().getAbbreviatedName() + " expired";
                default:
                    return "";
            }
        }
    }
}
