/*
 * Builds the cancel-listing page URL for one listing. It appends the listing id to a fixed HTTPS
 * path, then adds a query that asks for the webview layout and names the app's own redirect URI,
 * which the page opens when cancellation finishes.
 */
package com.prilelin.features.cancellisting2.domain;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CancelListingUrlProviderImpl implements CancelListingUrlProvider {

    public static final String REDIRECT_URL = "blinker://cancel_listing_completed";

    public static final String REDIRECT_URL_ACTION = "cancel_listing_completed";

    public static final String REDIRECT_URL_SCHEME = "blinker";

    public static final Companion Companion = new Companion(null);

    private final int listingId;

    /**
     * Stored and exposed through a getter, but not used when the URL is built.
     */
    private final String environment;

    public CancelListingUrlProviderImpl(int listingId, String environment) {
        this.listingId = listingId;
        this.environment = environment;
    }

    public final String getEnvironment() {
        return environment;
    }

    public final int getListingId() {
        return listingId;
    }

    @Override
    public String getInitialUrl() {
        StringBuilder url = new StringBuilder();
        url.append("https://refinance.carlisting.example/listings/");
        url.append(listingId);
        url.append("/delete?webview=true&redirect_uri=blinker://cancel_listing_completed");
        return url.toString();
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
