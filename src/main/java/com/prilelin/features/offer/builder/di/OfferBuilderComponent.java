/*
 * Lists the four screen classes of the offer builder flow, an activity and three fragments. Each
 * has its own inject overload, chosen by the argument's static type.
 */
package com.prilelin.features.offer.builder.di;

import com.prilelin.features.offer.builder.ui.OfferBuilderActivity;
import com.prilelin.features.offer.builder.ui.OfferBuilderAmountFragment;
import com.prilelin.features.offer.builder.ui.OfferBuilderDownFragment;
import com.prilelin.features.offer.builder.ui.OfferBuilderMonthlyFragment;

public interface OfferBuilderComponent {
    void inject(OfferBuilderActivity offerBuilderActivity);

    void inject(OfferBuilderAmountFragment offerBuilderAmountFragment);

    void inject(OfferBuilderDownFragment offerBuilderDownFragment);

    void inject(OfferBuilderMonthlyFragment offerBuilderMonthlyFragment);
}
