/*
 * Returns the loan term minus DateUtils.monthsBetween from origination to now. For example, a term
 * of 60 with 14 months elapsed gives 46; nothing clamps the result at zero.
 */
package com.prilelin.util.helpers;

import com.prilelin.api.models.LoanDetails;
import com.prilelin.common.util.DateUtils;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class LoanTermKt {
    public static final int remainingTerm(LoanDetails loanDetails) {
        Intrinsics.checkParameterIsNotNull(loanDetails, "receiver$0");
        return loanDetails.getLoanTerm() - DateUtils.monthsBetween(loanDetails.getOriginationDate(), new Date());
    }
}
