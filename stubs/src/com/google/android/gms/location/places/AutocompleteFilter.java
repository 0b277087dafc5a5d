// Stand-in for the legacy Places API's AutocompleteFilter (play-services-places, not served), written from the app's callers: they pass none, so it holds nothing.
package com.google.android.gms.location.places;

public final class AutocompleteFilter {
    private AutocompleteFilter() {}
}
