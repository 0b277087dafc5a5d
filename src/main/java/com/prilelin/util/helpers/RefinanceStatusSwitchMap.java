/*
 * Lookup table that maps each Refinance.Status, by ordinal, to a case number from 1 to 9, in the
 * order Pending through Reset as listed. Any status not listed reads 0, the int array default.
 */
package com.prilelin.util.helpers;

import com.prilelin.api.models.Refinance;

public final class RefinanceStatusSwitchMap {
    public static final int[] CASE_BY_REFINANCE_STATUS = new int[Refinance.Status.values().length];

    static {
        CASE_BY_REFINANCE_STATUS[Refinance.Status.Pending.ordinal()] = 1;
        CASE_BY_REFINANCE_STATUS[Refinance.Status.Qualified.ordinal()] = 2;
        CASE_BY_REFINANCE_STATUS[Refinance.Status.Complete.ordinal()] = 3;
        CASE_BY_REFINANCE_STATUS[Refinance.Status.Closing.ordinal()] = 4;
        CASE_BY_REFINANCE_STATUS[Refinance.Status.Sold.ordinal()] = 5;
        CASE_BY_REFINANCE_STATUS[Refinance.Status.Cancelled.ordinal()] = 6;
        CASE_BY_REFINANCE_STATUS[Refinance.Status.Rejected.ordinal()] = 7;
        CASE_BY_REFINANCE_STATUS[Refinance.Status.Expired.ordinal()] = 8;
        CASE_BY_REFINANCE_STATUS[Refinance.Status.Reset.ordinal()] = 9;
    }
}
