/*
 * Closed set of requests the intro use case acts on. Both subtypes, Cancel and Finish, are
 * singletons, and the handler matches them against their INSTANCE values.
 */
package com.prilelin.features.prequal.intro.domain;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PrequalIntroRequest {
    private PrequalIntroRequest() {
    }

    /**
     * Subclasses pass null here. It only forwards to the private constructor, so no other code can
     * add a subtype through it.
     */
    public PrequalIntroRequest(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Cancel extends PrequalIntroRequest {
        public static final Cancel INSTANCE = new Cancel();

        private Cancel() {
            super(null);
        }
    }

    public static final class Finish extends PrequalIntroRequest {
        public static final Finish INSTANCE = new Finish();

        private Finish() {
            super(null);
        }
    }
}
