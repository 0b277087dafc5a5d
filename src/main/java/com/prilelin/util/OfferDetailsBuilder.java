/*
 * Contract for building the transaction-details section for a full offer, an ACH transfer or the
 * down-payment view.
 */
package com.prilelin.util;

import com.prilelin.api.models.ACHInfo;
import com.prilelin.api.models.Offer;
import com.prilelin.ui.widgets.cells.SectionBuilder;

public interface OfferDetailsBuilder {

    SectionBuilder buildOfferDetails(Offer offer);

    SectionBuilder buildAchDetails(ACHInfo ilpAchInfo, Offer offer);

    SectionBuilder buildDownPaymentDetails(Offer offer);
}
