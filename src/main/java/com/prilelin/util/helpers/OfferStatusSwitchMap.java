/*
 * Lookup tables that map each OfferStatus, by ordinal, to a case number from 1 to 7. Both tables
 * hold the same mapping. Because the arrays are sized from values(), a status missing from the
 * list reads 0, the int array default, instead of going out of bounds.
 */
package com.prilelin.util.helpers;

import com.prilelin.api.models.OfferStatus;

public final class OfferStatusSwitchMap {
    public static final int[] CASE_BY_OFFER_STATUS = new int[OfferStatus.values().length];
    public static final int[] SECOND_CASE_BY_OFFER_STATUS;

    static {
        CASE_BY_OFFER_STATUS[OfferStatus.Open.ordinal()] = 1;
        CASE_BY_OFFER_STATUS[OfferStatus.Accepted.ordinal()] = 2;
        CASE_BY_OFFER_STATUS[OfferStatus.AcceptedOther.ordinal()] = 3;
        CASE_BY_OFFER_STATUS[OfferStatus.Cancelled.ordinal()] = 4;
        CASE_BY_OFFER_STATUS[OfferStatus.Closing.ordinal()] = 5;
        CASE_BY_OFFER_STATUS[OfferStatus.Expired.ordinal()] = 6;
        CASE_BY_OFFER_STATUS[OfferStatus.Rejected.ordinal()] = 7;
        SECOND_CASE_BY_OFFER_STATUS = new int[OfferStatus.values().length];
        SECOND_CASE_BY_OFFER_STATUS[OfferStatus.Open.ordinal()] = 1;
        SECOND_CASE_BY_OFFER_STATUS[OfferStatus.Accepted.ordinal()] = 2;
        SECOND_CASE_BY_OFFER_STATUS[OfferStatus.AcceptedOther.ordinal()] = 3;
        SECOND_CASE_BY_OFFER_STATUS[OfferStatus.Cancelled.ordinal()] = 4;
        SECOND_CASE_BY_OFFER_STATUS[OfferStatus.Closing.ordinal()] = 5;
        SECOND_CASE_BY_OFFER_STATUS[OfferStatus.Expired.ordinal()] = 6;
        SECOND_CASE_BY_OFFER_STATUS[OfferStatus.Rejected.ordinal()] = 7;
    }
}
