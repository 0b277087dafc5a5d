/*
 * Ledger owner kinds whose toString returns a lowercase name, "offers" or "refis", rather than the
 * constant name.
 */
package com.prilelin.api.models;

public enum LedgerableType {
    Offers("offers"),
    Refinancing("refis");

    private final String serializedName;

    private LedgerableType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return serializedName;
    }
}
