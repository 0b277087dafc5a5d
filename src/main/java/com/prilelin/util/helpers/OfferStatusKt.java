package com.prilelin.util.helpers;

import com.prilelin.api.models.Offer;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class OfferStatusKt {

    /**
     * With fromBuyer true, the text addresses the seller about a buyer's offer and names the
     * buyer. With false, it addresses the buyer and names the seller.
     */
    public static final String statusText(Offer receiver$0, boolean fromBuyer) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
        if (fromBuyer) {
            // A null status throws NullPointerException at the switch; unlisted statuses give an
            // empty string.
            switch (receiver$0.getStatus()) {
                case Open:
                    return receiver$0.getBuyerUser().getAbbreviatedName() + " has sent you an offer";
                case Cancelled:
                    return receiver$0.getBuyerUser().getAbbreviatedName() + " canceled their offer";
                case Rejected:
                    return "You declined " + receiver$0.getBuyerUser().getAbbreviatedName() + "'s offer";
                case Accepted:
                    return "You accepted " + receiver$0.getBuyerUser().getAbbreviatedName() + "'s offer";
                // From the seller's side, AcceptedOther reads as a decline, the same as Rejected.
                case AcceptedOther:
                    return "You declined " + receiver$0.getBuyerUser().getAbbreviatedName() + "'s offer";
                case Closing:
                    return receiver$0.getBuyerUser().getAbbreviatedName() + "'s offer is in closing";
                case Expired:
                    return receiver$0.getBuyerUser().getAbbreviatedName() + "'s offer expired";
                default:
                    return "";
            }
        } else if (fromBuyer) {
            throw new NoWhenBranchMatchedException();
        } else {
            // Names here come from the seller user, where the branch above uses the buyer user.
            switch (receiver$0.getStatus()) {
                case Open:
                    return "You have sent " + receiver$0.getSellerUser().getAbbreviatedName() + " an offer";
                case Cancelled:
                    return "Your offer to " + receiver$0.getSellerUser().getAbbreviatedName() + " was canceled";
                case Rejected:
                    return "Your offer to " + receiver$0.getSellerUser().getAbbreviatedName() + " was declined";
                case Accepted:
                    return receiver$0.getSellerUser().getAbbreviatedName() + " accepted your offer";
                case AcceptedOther:
                    return receiver$0.getSellerUser().getAbbreviatedName() + " accepted another offer";
                case Closing:
                    return "Your offer to " + receiver$0.getSellerUser().getAbbreviatedName() + " is in closing";
                case Expired:
                    return "Your offer to " + receiver$0.getSellerUser().getAbbreviatedName() + " expired";
                default:
                    return "";
            }
        }
    }
}
