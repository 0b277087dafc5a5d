// Part of the stand-in for the legacy Places API (play-services-places, not served): searches the place list in assets/stub_places.tsv (id, name, address, latitude, longitude, tab-separated).
package com.google.android.gms.location.places;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

final class LocalGeoDataApi implements GeoDataApi {
    static final String PLACES_FILE = "stub_places.tsv";
    private static final int MAX_PREDICTIONS = 5;
    private List<Entry> entries;

    @Override
    public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
        List<Place> found = new ArrayList<>();
        List<String> wanted = Arrays.asList(placeIds);
        for (Entry entry : entries(client.getContext())) {
            if (wanted.contains(entry.id)) found.add(entry.place(""));
        }
        Status status = found.isEmpty() ? new Status(CommonStatusCodes.ERROR, "No place " + wanted) : new Status(CommonStatusCodes.SUCCESS);
        // The result is already set when returned, so a callback on it runs without waiting,
        // whereas the library's request completes later after a round trip to Google's servers.
        return PendingResults.immediatePendingResult(new PlaceBuffer(status, found));
    }

    /** Places whose name or address holds the query, nearest the bounds' centre first. */
    @Override
    public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient client, String query, LatLngBounds bounds, AutocompleteFilter filter) {
        String needle = query.trim().toLowerCase(Locale.US);
        List<Entry> matches = new ArrayList<>();
        for (Entry entry : entries(client.getContext())) {
            // The filter argument is never read here, while the library narrows predictions by the
            // filter's place types.
            if (!needle.isEmpty() && (entry.name + ", " + entry.address).toLowerCase(Locale.US).contains(needle)) matches.add(entry);
        }
        if (bounds != null) {
            LatLng centre = bounds.getCenter();
            Collections.sort(matches, (a, b) -> Double.compare(
                    Math.hypot(a.latitude - centre.latitude, a.longitude - centre.longitude), Math.hypot(b.latitude - centre.latitude, b.longitude - centre.longitude)));
        }
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (Entry entry : matches.subList(0, Math.min(MAX_PREDICTIONS, matches.size()))) predictions.add(entry.place(needle));
        return PendingResults.immediatePendingResult(new AutocompletePredictionBuffer(new Status(CommonStatusCodes.SUCCESS), predictions));
    }

    private synchronized List<Entry> entries(Context context) {
        if (entries == null) {
            entries = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(PLACES_FILE), "UTF-8"))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    String[] fields = line.split("\t");
                    if (fields.length == 5 && !line.startsWith("#")) {
                        entries.add(new Entry(fields[0], fields[1], fields[2], Double.parseDouble(fields[3]), Double.parseDouble(fields[4])));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + PLACES_FILE, e);
            }
        }
        return entries;
    }

    private static final class Entry {
        final String id, name, address;
        final double latitude, longitude;

        Entry(String id, String name, String address, double latitude, double longitude) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        PlaceResult place(String query) {
            return new PlaceResult(this, query);
        }
    }

    private static final class PlaceResult implements Place, AutocompletePrediction {
        private final Entry entry;
        private final String query;

        PlaceResult(Entry entry, String query) {
            this.entry = entry;
            this.query = query;
        }

        @Override public CharSequence getName() { return entry.name; }
        @Override public LatLng getLatLng() { return new LatLng(entry.latitude, entry.longitude); }
        @Override public String getPlaceId() { return entry.id; }
        @Override public CharSequence getFullText(CharacterStyle style) { return styled(entry.name + ", " + entry.address, style); }
        @Override public CharSequence getPrimaryText(CharacterStyle style) { return styled(entry.name, style); }
        @Override public CharSequence getSecondaryText(CharacterStyle style) { return styled(entry.address, style); }
        /**
         * freeze hands back this same object rather than a separate frozen copy as the library
         * does.
         */
        @Override public AutocompletePrediction freeze() { return this; }
        @Override public boolean isDataValid() { return true; }

        private CharSequence styled(String text, CharacterStyle style) {
            int start = query.isEmpty() ? -1 : text.toLowerCase(Locale.US).indexOf(query);
            if (style == null || start < 0) return text;
            SpannableString spannable = new SpannableString(text);
            spannable.setSpan(CharacterStyle.wrap(style), start, start + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        }
    }
}
