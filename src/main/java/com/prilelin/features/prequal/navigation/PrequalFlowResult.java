/*
 * Closed set of outcomes the prequal flow reports. Cancelled and Rejected are stateless
 * singletons, while Success carries a Union2 holding either a RefiSuccess or a BuyingPowerSuccess.
 */
package com.prilelin.features.prequal.navigation;

import io.andyfox.unions.Union2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PrequalFlowResult {
    private PrequalFlowResult() {
    }

    public static final class Cancelled extends PrequalFlowResult {
        public static final Cancelled INSTANCE = new Cancelled();

        private Cancelled() {
            super(null);
        }
    }

    public static final class Rejected extends PrequalFlowResult {
        public static final Rejected INSTANCE = new Rejected();

        private Rejected() {
            super(null);
        }
    }

    public static final class Success extends PrequalFlowResult {
        /**
         * A Union2 holds one of its two types. Readers therefore have to branch on whether it
         * carries RefiSuccess or BuyingPowerSuccess before using the value.
         */
        private final Union2<RefiSuccess, BuyingPowerSuccess> result;

        public Success(Union2<RefiSuccess, BuyingPowerSuccess> result) {
            super(null);
            this.result = result;
        }

        public final Union2<RefiSuccess, BuyingPowerSuccess> getResult() {
            return this.result;
        }
    }

    /**
     * The nested subclasses pass null here. The marker is unused and the call just delegates to
     * the private constructor.
     */
    public PrequalFlowResult(DefaultConstructorMarker marker) {
        this();
    }
}
