/*
 * String constants naming environments. URLProvider puts one before the host suffix, and only
 * "production" selects the production suffix.
 */
package com.prilelin.api;

public final class Environments {
    public static final String PRODUCTION = "production";
    public static final String STABLE = "stable";
    public static final String STAGING = "staging";
    public static final String INTEGRATION = "integration";

    public static final Environments INSTANCE = new Environments();

    private Environments() {}
}
