package com.prilelin.features.prequal;

/**
 * Representation of the type of prequal that the user is filling out.
 */
public enum PrequalMode {
    /**
     * Declaration order sets ordinal() and the values() order. Reordering changes both.
     */
    BuyingPower, Refinance;
}
