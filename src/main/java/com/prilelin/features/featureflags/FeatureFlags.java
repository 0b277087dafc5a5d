/*
 * Declares one query that reports whether the feature with a given id is enabled.
 */
package com.prilelin.features.featureflags;

public interface FeatureFlags {
    boolean featureIsEnabled(String id);
}
