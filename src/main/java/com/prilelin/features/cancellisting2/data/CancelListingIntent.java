/*
 * Event types fed to the cancel-listing view model: navigating back, a successful cancellation,
 * and a URL finishing loading. Each nested event holds no state and is a singleton reached through
 * INSTANCE, so two events of the same kind are the same object.
 */
package com.prilelin.features.cancellisting2.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CancelListingIntent {
    private CancelListingIntent() {
    }

    public CancelListingIntent(DefaultConstructorMarker constructorMarker) {
        this();
    }

    public static final class NavigateBack extends CancelListingIntent {
        public static final NavigateBack INSTANCE = new NavigateBack();

        private NavigateBack() {
            super(null);
        }
    }

    public static final class CancelListingSuccess extends CancelListingIntent {
        public static final CancelListingSuccess INSTANCE = new CancelListingSuccess();

        private CancelListingSuccess() {
            super(null);
        }
    }

    public static final class URLFinishedLoading extends CancelListingIntent {
        public static final URLFinishedLoading INSTANCE = new URLFinishedLoading();

        private URLFinishedLoading() {
            super(null);
        }
    }
}
