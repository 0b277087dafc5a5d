/*
 * Answers feature-flag queries by scanning a fixed list of enabled ids that is supplied once at
 * construction.
 */
package com.prilelin.features.featureflags;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureFlagsImpl implements FeatureFlags {
    private final List<String> enabledFeatures;

    public FeatureFlagsImpl(List<String> enabledFeatures) {
        // Rejects a null list at construction, so featureIsEnabled can iterate without checking
        // for null.
        Intrinsics.checkParameterIsNotNull(enabledFeatures, "enabledFeatures");
        this.enabledFeatures = enabledFeatures;
    }

    @Override
    public boolean featureIsEnabled(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        boolean found;
        Iterator iterator = ((Iterable)this.enabledFeatures).iterator();

        // Steps through the list until an entry equals id and returns true; an empty list or no
        // match returns false, and duplicate entries change nothing.
        do {
            if(!iterator.hasNext()) {
                found = false;
                return found;
            }
        } while(!Intrinsics.areEqual((String)iterator.next(), id));

        found = true;
        return found;
    }
}
