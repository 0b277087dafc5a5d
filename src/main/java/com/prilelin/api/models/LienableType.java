/*
 * Lien owner kinds whose toString returns "listings" or "refis" instead of the constant name.
 */
package com.prilelin.api.models;

@Deprecated
public enum LienableType {
    Listing("listings"),
    Refinancing("refis");

    private String serializedName;

    private LienableType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return serializedName;
    }
}
