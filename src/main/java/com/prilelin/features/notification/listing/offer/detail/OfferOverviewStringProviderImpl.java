/*
 * Builds the offer overview's display strings from Android string resources through the injected
 * StringProvider. Status labels map each OfferStatus constant to one resource. The negative action
 * label depends on whether the viewer is the buyer. The subtitle shows an expiry time only for an
 * open offer that has an expiration date, and otherwise falls back to a shared status helper.
 */
package com.prilelin.features.notification.listing.offer.detail;

import com.prilelin.R;
import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.api.models.Offer;
import com.prilelin.api.models.OfferStatus;
import com.prilelin.common.util.DateUtils;
import com.prilelin.util.helpers.OfferStatusKt;

import java.util.Date;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;

public final class OfferOverviewStringProviderImpl implements OfferOverviewStringProvider {
    private final StringProvider stringProvider;

    @Inject
    public OfferOverviewStringProviderImpl(StringProvider stringProvider) {
        this.stringProvider = stringProvider;
    }

    @Override
    public String getStatusText(OfferStatus offerStatus) {
        StringProvider stringProvider = this.stringProvider;
        // A null offerStatus makes this switch throw NullPointerException. A constant not listed
        // here reaches default and throws NoWhenBranchMatchedException, so a new OfferStatus value
        // needs its own case.
        switch (offerStatus) {
            case Rejected:
                return stringProvider.getString(R.string.offer_overview_declined);
            case Expired:
                return stringProvider.getString(R.string.offer_overview_expired);
            case AcceptedOther:
                return stringProvider.getString(R.string.offer_overview_accepted_other);
            case Accepted:
                return stringProvider.getString(R.string.offer_overview_accepted);
            case Open:
                return stringProvider.getString(R.string.offer_overview_open);
            case Cancelled:
                return stringProvider.getString(R.string.offer_overview_canceled);
            case Closing:
                return stringProvider.getString(R.string.offer_overview_closing);
            case Sold:
                return stringProvider.getString(R.string.offer_overview_sold);
            case Exploring:
                return stringProvider.getString(R.string.offer_overview_exploring);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public String getNegativeText(boolean fromBuyer) {
        StringProvider stringProvider = this.stringProvider;
        // The buyer side gets the decline label and the other side gets the cancel label.
        if (fromBuyer) {
            return stringProvider.getString(R.string.offer_overview_action_decline);
        }
        return stringProvider.getString(R.string.offer_overview_action_cancel);
    }

    @Override
    public String getMessageText(Offer.User user) {
        // The user's abbreviated name fills the single format argument of the message resource.
        return this.stringProvider.getString(R.string.offer_overview_message_other, user.getAbbreviatedName());
    }

    @Override
    public String getSubtext(boolean fromBuyer, Offer offer) {
        // Both conditions matter. A non-open offer, or an open offer with no expiration date, gets
        // the generic status text instead of an expiry line, which also keeps getTime from being
        // called on null.
        if (offer.getStatus() != OfferStatus.Open || offer.getExpirationAt() == null) {
            return OfferStatusKt.statusText(offer, fromBuyer);
        }
        Date expirationAt = offer.getExpirationAt();
        // The expiry moment is passed as epoch milliseconds and formatted with the chat-time
        // format, and that text then fills the single argument of the offer_expires resource.
        String expiryTime = DateUtils.formatChatTime(expirationAt.getTime());
        StringProvider stringProvider = this.stringProvider;
        Object[] formatArgs = new Object[1];
        formatArgs[0] = expiryTime;
        return stringProvider.getString(R.string.offer_expires, formatArgs);
    }
}
