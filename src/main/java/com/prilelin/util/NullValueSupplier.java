/*
 * A zero-argument function whose single shared INSTANCE returns null each time it is invoked.
 */
package com.prilelin.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NullValueSupplier extends Lambda implements Function0 {
        public static final NullValueSupplier INSTANCE = new NullValueSupplier();

        NullValueSupplier() {
            // 0 is the declared arity, which matches Function0.
            super(0);
        }

        public final Void returnNull() {
            return null;
        }

        @Override
        public Object invoke() {
            return returnNull();
        }
    }
