package com.prilelin.features.posting;

import android.content.Context;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import com.prilelin.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataBufferUtils;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Adapter that handles autocomplete requests from the Places Geo Data API.
 * Results are encoded as {@link AutocompletePrediction} objects.
 * <p/>
 * The API client must be maintained in the encompassing Activity, including all lifecycle and
 * connection states, and must be connected with the Places Geo Data API.
 */
public class PlaceAutocompleteAdapter
        extends ArrayAdapter<AutocompletePrediction> implements Filterable {

    private static final String TAG = "Adapter";
    /**
     * Current results returned by this adapter.
     */
    private final List<AutocompletePrediction> resultList = new ArrayList<>();
    /**
     * Style to use for the autocomplete predictions text.
     */
    private static final CharacterStyle STYLE_BOLD =
            new StyleSpan(android.graphics.Typeface.BOLD);
    /**
     * The API client used for the Places Geo Data API.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * The bounds used for Geo Data API queries.
     */
    private LatLngBounds mBounds;
    /**
     * The autocomplete filter used to restrict queries to a specific set of place types.
     */
    private AutocompleteFilter mPlaceFilter;

    /**
     * Constructor.
     *
     * @param context         Context.
     * @param googleApiClient Instance of GoogleApiClient.
     * @param bounds          Bounds within which to search for places.
     * @param filter          Defines the results to return from the query. Use null for no filter.
     */
    public PlaceAutocompleteAdapter(Context context, GoogleApiClient googleApiClient,
                                    LatLngBounds bounds, AutocompleteFilter filter) {
        // super.getView inflates places_list_item and fills line1. getView then sets line1 and
        // line2 itself, so the layout must contain both ids.
        super(context, R.layout.places_list_item, R.id.line1);
        mGoogleApiClient = googleApiClient;
        mBounds = bounds;
        mPlaceFilter = filter;
    }

    /**
     * Takes effect from the next query. getAutocomplete uses the client without a null check, so
     * it must be non-null before filtering starts.
     */
    public void setGoogleApiClient(GoogleApiClient googleApiClient) {
        this.mGoogleApiClient = googleApiClient;
    }

    /**
     * Read on every query, so a change applies to the next typed text. Earlier rows stay in
     * resultList until they are replaced.
     */
    public void setBounds(LatLngBounds bounds) {
        this.mBounds = bounds;
    }

    /**
     * Returns the number of results received in the last autocomplete query.
     */
    @Override
    public int getCount() {
        // The count comes from resultList, not from the ArrayAdapter's own storage, so add() or
        // clear() on the superclass does not change it.
        return resultList.size();
    }

    /**
     * Returns an item from the last autocomplete query.
     */
    @Override
    public AutocompletePrediction getItem(int position) {
        // position must be below getCount(). resultList is only replaced in publishResults.
        return resultList.get(position);
    }

    /**
     * Returns the view for a specific item in the drop-down list.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Sets the primary and secondary text for a row.
        // Both texts may contain styling based on the given CharacterStyle.

        View row = super.getView(position, convertView, parent);
        AutocompletePrediction item = getItem(position);

        TextView primaryTextView = row.findViewById(R.id.line1);
        TextView secondaryTextView = row.findViewById(R.id.line2);
        // STYLE_BOLD is one static span, shared by every row and by both lines.
        primaryTextView.setText(item.getPrimaryText(STYLE_BOLD));
        secondaryTextView.setText(item.getSecondaryText(STYLE_BOLD));

        return row;
    }

    /**
     * Returns the filter for the current set of autocomplete results.
     */
    @Override
    public Filter getFilter() {
        // Each call returns a new Filter, but all of them write into the same resultList.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Android runs this method on a worker thread, apart from the UI thread where
                // publishResults runs.
                FilterResults results = new FilterResults();
                // Skip the autocomplete query if no constraints are given.
                if (constraint != null) {
                    // Query the autocomplete API for the (constraint) search string.
                    List<AutocompletePrediction> predictions = getAutocomplete(constraint);
                    // A null from getAutocomplete and a null constraint both end as an empty
                    // ArrayList with count 0. publishResults therefore never gets null values from
                    // this filter.
                    if (predictions != null) {
                        results.values = predictions;
                        results.count = predictions.size();
                    } else {
                        results.values = new ArrayList<AutocompletePrediction>();
                        results.count = 0;
                    }
                } else {
                    results.values = new ArrayList<AutocompletePrediction>();
                    results.count = 0;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Update the data in the adapter
                resultList.clear();
                if (results != null && results.values != null) {
                    // The cast holds because performFiltering only stores ArrayLists;
                    // getAutocomplete is declared to return one.
                    ArrayList<AutocompletePrediction> values = (ArrayList<AutocompletePrediction>) results.values;
                    resultList.addAll(values);
                }
                // Called even for an empty result, so stale rows disappear when a query fails.
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Display a readable result in the AutocompleteTextView
                // instead of the toString() implementation of the underlying type.
                if (resultValue instanceof AutocompletePrediction) {
                    // The text put into the field for a chosen prediction comes from the
                    // prediction itself. Any other object falls back to the default conversion.
                    return ((AutocompletePrediction) resultValue).getFullText(null);
                } else {
                    return super.convertResultToString(resultValue);
                }
            }
        };
    }

    /**
     * Submits an autocomplete query to the Places Geo Data Autocomplete API.
     * Results are returned as AutocompletePrediction objects.
     * Individual results are filtered to only include place types defined in mPlaceFilter.
     *
     * @param constraint Autocomplete query string
     * @return Results of the autocomplete query, or null if the query failed or the client is not connected.
     */
    private ArrayList<AutocompletePrediction> getAutocomplete(CharSequence constraint) {
        // Runs on the filter's worker thread. A null mGoogleApiClient throws here.
        if (mGoogleApiClient.isConnected()) {
            // Submit the query to the autocomplete API and wait for the buffered results
            Log.i(TAG, "Starting autocomplete query for: " + constraint);

            // The bounds and the filter restrict the returned predictions.
            AutocompletePredictionBuffer results =
                    Places.GeoDataApi.getAutocompletePredictions(mGoogleApiClient, constraint.toString(),
                            mBounds, mPlaceFilter)
                            .await(60, TimeUnit.SECONDS);
            Status status = results.getStatus();
            if (!status.isSuccess()) {
                // An error occurred; release the buffer and return null.
                Toast.makeText(getContext(), "Error contacting API: " + status.toString(),
                        Toast.LENGTH_SHORT).show();
                // The status text goes to both a toast and the log.
                Log.e(TAG, "Error getting autocomplete prediction API call: " + status.toString());
                results.release();
                return null;
            }
            Log.i(TAG, "Query completed. Received " + results.getCount() + " predictions.");

            return DataBufferUtils.freezeAndClose(results);
        }
        // Else, return null
        Log.e(TAG, "Google API client is not connected for autocomplete query.");
        // performFiltering turns this null into an empty list, which clears the dropdown.
        return null;
    }
}
