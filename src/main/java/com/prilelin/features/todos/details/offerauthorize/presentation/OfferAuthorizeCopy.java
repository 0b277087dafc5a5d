/*
 * Declares the text the offer-authorization screen shows: the ACH prompt chosen by role and
 * financing, the credit information text, and the ACH dialog texts, each resolved through a
 * StringProvider.
 */
package com.prilelin.features.todos.details.offerauthorize.presentation;

import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.api.models.ACHInfo;

import kotlin.Pair;

public interface OfferAuthorizeCopy {
    String authorizeAchCopy(ACHInfo achInfo, boolean isSeller, boolean isFinanced, StringProvider stringProvider);

    String authorizeCreditCopy(StringProvider stringProvider);

    Pair<String, String> achAuthorizationDialogCopy(ACHInfo achInfo, StringProvider stringProvider);

    String achAuthorizationDetailsDialogCopy(ACHInfo achInfo, StringProvider stringProvider);
}
