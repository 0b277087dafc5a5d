/*
 * Dagger factory for PrequalNavigationEventManagerImpl. The factory itself is one shared instance,
 * but each get builds a new manager, so sharing a single manager must come from the component's
 * scoping.
 */
package com.prilelin.features.prequal.navigation;

import dagger.internal.Factory;

public final class PrequalNavigationEventManagerImpl_Factory implements Factory<PrequalNavigationEventManagerImpl> {
    private static final PrequalNavigationEventManagerImpl_Factory INSTANCE = new PrequalNavigationEventManagerImpl_Factory();

    @Override
    public PrequalNavigationEventManagerImpl get() {
        return newPrequalNavigationEventManagerImpl();
    }

    public static PrequalNavigationEventManagerImpl_Factory create() {
        return INSTANCE;
    }

    public static PrequalNavigationEventManagerImpl newPrequalNavigationEventManagerImpl() {
        return new PrequalNavigationEventManagerImpl();
    }
}
