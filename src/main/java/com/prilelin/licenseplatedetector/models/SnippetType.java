/*
 * Kinds of plate snippet. Each constant carries a lowercase name, which Gson reads and writes
 * through SerializedName and which toString returns.
 */
package com.prilelin.licenseplatedetector.models;

import com.google.gson.annotations.SerializedName;

public enum SnippetType {
    @SerializedName("snippet") Snippet("snippet"),
    @SerializedName("override") Override("override"),
    @SerializedName("final") Final("final");

    private final String name;

    SnippetType(String name) {
        this.name = name;
    }

    /**
     * Case-sensitive comparison against the lowercase name, e.g. Final matches final but not
     * FINAL.
     */
    public boolean equalsName(String otherName) {
        return name.equals(otherName);
    }

    @Override
    public String toString() {
        return name;
    }
}
