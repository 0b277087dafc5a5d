/*
 * Exposes a lazily created Provider2 through a holder singleton: the first getProvider call
 * creates a DefaultProvider, and later calls return that same cached instance.
 */
package com.prilelin.common.util;

import kotlin.jvm.internal.Intrinsics;

public interface Provider2 {

    ProviderHolder holder = ProviderHolder.instance;

    public final class ProviderHolder {

        static final ProviderHolder instance = new ProviderHolder();
        /**
         * Static, so the one cached instance is shared by every caller of getProvider.
         */
        private static Provider2 cachedProvider;

        private ProviderHolder() {
        }

        public final Provider2 getProvider() {
            if (cachedProvider == null) {
                cachedProvider = new DefaultProvider();
            }
            Provider2 provider = cachedProvider;
            if (provider == null) {
                Intrinsics.throwNpe();
            }
            return provider;
        }
    }
}
