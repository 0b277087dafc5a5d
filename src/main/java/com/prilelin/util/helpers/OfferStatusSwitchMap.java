package com.prilelin.util.helpers;

import com.prilelin.api.models.OfferStatus;

/**
 * Maps each OfferStatus ordinal to a case number, so lookups follow the enum's current order
 * instead of fixed indexes.
 */
public final class OfferStatusSwitchMap {
    /**
     * The table is sized from values(), so a constant added later reads 0 here and matches no
     * listed case.
     */
    public static final int[] $SwitchMap$com$blinker$api$models$OfferStatus = new int[OfferStatus.values().length];
    public static final int[] $SwitchMap$com$blinker$api$models$OfferStatus$;

    static {
        $SwitchMap$com$blinker$api$models$OfferStatus[OfferStatus.Open.ordinal()] = 1;
        $SwitchMap$com$blinker$api$models$OfferStatus[OfferStatus.Accepted.ordinal()] = 2;
        $SwitchMap$com$blinker$api$models$OfferStatus[OfferStatus.AcceptedOther.ordinal()] = 3;
        $SwitchMap$com$blinker$api$models$OfferStatus[OfferStatus.Cancelled.ordinal()] = 4;
        $SwitchMap$com$blinker$api$models$OfferStatus[OfferStatus.Closing.ordinal()] = 5;
        $SwitchMap$com$blinker$api$models$OfferStatus[OfferStatus.Expired.ordinal()] = 6;
        $SwitchMap$com$blinker$api$models$OfferStatus[OfferStatus.Rejected.ordinal()] = 7;
        // Second table with entries identical to the first.
        $SwitchMap$com$blinker$api$models$OfferStatus$ = new int[OfferStatus.values().length];
        $SwitchMap$com$blinker$api$models$OfferStatus$[OfferStatus.Open.ordinal()] = 1;
        $SwitchMap$com$blinker$api$models$OfferStatus$[OfferStatus.Accepted.ordinal()] = 2;
        $SwitchMap$com$blinker$api$models$OfferStatus$[OfferStatus.AcceptedOther.ordinal()] = 3;
        $SwitchMap$com$blinker$api$models$OfferStatus$[OfferStatus.Cancelled.ordinal()] = 4;
        $SwitchMap$com$blinker$api$models$OfferStatus$[OfferStatus.Closing.ordinal()] = 5;
        $SwitchMap$com$blinker$api$models$OfferStatus$[OfferStatus.Expired.ordinal()] = 6;
        $SwitchMap$com$blinker$api$models$OfferStatus$[OfferStatus.Rejected.ordinal()] = 7;
    }
}
