/*
 * Maps each TransactionType to a LienableType: Refi becomes Refinancing, and Listing becomes
 * Listing.
 */
package com.prilelin.api.utils;

import com.prilelin.api.models.LienableType;
import com.prilelin.api.models.TransactionType;

import kotlin.NoWhenBranchMatchedException;

public final class LienableUtilsKt {

    public static final LienableType toLienableType(TransactionType transactionType) {
        switch (transactionType) {
            case Refi:
                return LienableType.Refinancing;
            case Listing:
                return LienableType.Listing;
        }
        // Reached for any TransactionType constant that has no case above; a null argument fails
        // earlier, at the switch.
        throw new NoWhenBranchMatchedException();
    }
}
