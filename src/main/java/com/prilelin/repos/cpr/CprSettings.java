/*
 * Exposes a single read-only flag saying whether the CPR feature is enabled.
 */
package com.prilelin.repos.cpr;

public interface CprSettings {
    boolean isCprEnabled();
}
