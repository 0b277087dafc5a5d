package com.prilelin.util.helpers;

import com.prilelin.api.models.Refinance;

/**
 * Same scheme for Refinance.Status: each ordinal maps to case number 1 through 9, and unlisted
 * statuses stay 0.
 */
public final class RefinanceStatusSwitchMap {
    public static final int[] $SwitchMap$com$blinker$api$models$Refinance$Status = new int[Refinance.Status.values().length];

    static {
        $SwitchMap$com$blinker$api$models$Refinance$Status[Refinance.Status.Pending.ordinal()] = 1;
        $SwitchMap$com$blinker$api$models$Refinance$Status[Refinance.Status.Qualified.ordinal()] = 2;
        $SwitchMap$com$blinker$api$models$Refinance$Status[Refinance.Status.Complete.ordinal()] = 3;
        $SwitchMap$com$blinker$api$models$Refinance$Status[Refinance.Status.Closing.ordinal()] = 4;
        $SwitchMap$com$blinker$api$models$Refinance$Status[Refinance.Status.Sold.ordinal()] = 5;
        $SwitchMap$com$blinker$api$models$Refinance$Status[Refinance.Status.Cancelled.ordinal()] = 6;
        $SwitchMap$com$blinker$api$models$Refinance$Status[Refinance.Status.Rejected.ordinal()] = 7;
        $SwitchMap$com$blinker$api$models$Refinance$Status[Refinance.Status.Expired.ordinal()] = 8;
        $SwitchMap$com$blinker$api$models$Refinance$Status[Refinance.Status.Reset.ordinal()] = 9;
    }
}
