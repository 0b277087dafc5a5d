/*
 * Lets the user pick a test-drive meetup spot for the listing draft, by place autocomplete, by
 * long-pressing the map, or from the device's current location, and stores it as
 * listingDraft.meetupLocation. onActivityCreated builds the autocomplete adapter and, only when
 * Play services are available, the API client and the map; onMapReady then restores any saved
 * meetup location. Every pick ends in addMarkerForLocation, which reverse-geocodes the point,
 * requires a state, writes the draft, redraws the single marker and sets isCompleted. The
 * current-location path runs through a permission check, showMyLocation, and then a one-time
 * location-settings check whose result returns to onResult.
 */
package com.prilelin.features.posting

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.Point
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.OnClick

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.prilelin.R
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.android.common.colors.getColorCompat
import com.prilelin.android.common.ui.LifecycleTarget
import com.prilelin.api.models.MeetupLocation
import com.prilelin.api.models.State
import com.prilelin.permissions.Permission
import com.prilelin.permissions.PermissionResponse
import com.prilelin.permissions.PermissionResponseHandler
import com.prilelin.permissions.PermissionStatus
import com.prilelin.permissions.allPermissionsGranted
import com.prilelin.permissions.handleRequestPermissionsResult
import com.prilelin.permissions.requestPermissions
import com.prilelin.util.MarkerIcons
import com.prilelin.widgets.ClearableAutoCompleteEditText
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.places.PlaceBuffer
import com.google.android.gms.location.places.Places
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions

import java.io.IOException
import java.util.ArrayList
import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

/**
 * The fragment itself is the callback for autocomplete clicks, client connection events, map
 * readiness and async results; onResult receives both place lookups and settings checks and
 * branches on the result type.
 */
class TestDriveFragment : NewListingFragment(),
        AdapterView.OnItemClickListener,
        LifecycleTarget,
        PermissionResponseHandler,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        ResultCallback<Result>,
        LocationListener,
        OnMapReadyCallback {

    @Inject
    internal lateinit var analyticsHub: AnalyticsTracker

    /**
     * Text field with clear and help buttons; its inner editText carries the place adapter and
     * receives the search text built from geocoded addresses.
     */
    @BindView(R.id.address_entry)
    internal lateinit var autocompleteView: ClearableAutoCompleteEditText

    /**
     * Turns the error colour when isCompleted() is asked with no valid location, and returns to
     * the primary colour once addMarkerForLocation places a marker.
     */
    @BindView(R.id.text_set_test_drive)
    internal lateinit var setTestDriveText: TextView

    /**
     * Shown only when Play services are unavailable, in place of the map.
     */
    @BindView(R.id.text_maps_not_available)
    internal lateinit var mapsNotAvailableTextView: TextView

    /**
     * Built in initView with no client; it receives the client in onConnected and loses it again
     * in onStop.
     */
    private var placeAutocompleteAdapter: PlaceAutocompleteAdapter? = null

    /**
     * Stays null when Play services are unavailable, so the safe calls in the lifecycle methods
     * then do nothing.
     */
    private var googleApiClient: GoogleApiClient? = null

    /**
     * Allows one location-settings check per "my location" click: it is set true on each click and
     * false once a check has been sent.
     */
    private var showGPSDialog = true

    /**
     * Built lazily and kept, so repeated failures reuse one dialog instead of stacking new ones.
     */
    private var noGPSDialog: MaterialDialog? = null

    /**
     * Null until onMapReady runs; most map work in this class does nothing while it is null.
     */
    private var map: GoogleMap? = null

    var mapView: MapView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_new_listing_test_drive, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // MapView must receive the host's lifecycle calls by hand, so the lifecycle methods below
        // forward each one to it.
        mapView = view.findViewById(R.id.map_view) as MapView?
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val apiAvailability = GoogleApiAvailability.getInstance()
        // Decides between the map UI and the fallback text; only SUCCESS counts as available.
        val mapsAvailable = apiAvailability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        // Runs before initGoogleApiClient, so the adapter is built with a null client and gets the
        // real one only in onConnected.
        initView()

        if (mapsAvailable) {
            initGoogleApiClient()
            // onMapReady uses placeAutocompleteAdapter, which initView has already created.
            initMap()
        } else {
            initMapsNotAvailableView()
        }

        // Starts incomplete; onMapReady sets it true if the draft already holds a meetup location,
        // and without maps it stays false until a location is picked.
        isCompleted = false
    }

    override fun onResume() {
        super.onResume()

        mapView?.onResume()
        // Reconnects on each resume; the connection reaches the adapter through onConnected.
        googleApiClient?.connect()
    }

    override fun onPause() {
        mapView?.onPause()
        googleApiClient?.disconnect()

        super.onPause()
    }

    override fun onStop() {
        // Only when the client is still connected is it taken from the adapter, so autocomplete
        // stops using a client that is about to disconnect.
        if (googleApiClient?.isConnected == true) {
            placeAutocompleteAdapter?.setGoogleApiClient(null)
            googleApiClient?.disconnect()
        }
        super.onStop()
    }

    override fun onDestroy() {
        // Turns off the my-location layer before the MapView is destroyed.
        map?.isMyLocationEnabled = false
        mapView?.onDestroy()
        googleApiClient?.disconnect()

        super.onDestroy()
    }

    override fun onDestroyView() {
        // Drops the focus listener before the view is torn down.
        autocompleteView.setEditTextOnFocusChangeListener(null)

        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()

        mapView?.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mapView?.onSaveInstanceState(outState)

        super.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)

        // Adds the help item that onOptionsItemSelected routes to showHelpDialog.
        inflater!!.inflate(R.menu.help_dark, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item!!.itemId) {
            R.id.help -> {
                showHelpDialog()
                return true
            }

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The permissions helper turns the raw result into PermissionResponse objects and calls
        // handlePermissionResponses.
        handleRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun handlePermissionResponses(responses: Array<out PermissionResponse>) {
        // Expects a response for fine location in the array, because the `!!` throws otherwise.
        // Allowed shows the location, Denied offers to ask again, DeniedPermanently points the
        // user to the system settings, and other statuses are ignored.
        responses.find { it.permission == Permission.AccessFineLocation }!!.let {
            when (it.permissionStatus) {
                PermissionStatus.Allowed -> showMyLocation()
                PermissionStatus.Denied -> {
                    buildAlertMessageNoPermissions()
                }
                PermissionStatus.DeniedPermanently -> {
                    showAlertMessageNoGps()
                }
                else -> Unit
            }
        }
    }

    override fun onResult(result: Result) {
        if (result is PlaceBuffer) {
            if (result.status.isSuccess) {
                Timber.i("Location found")
                // Uses only the first place; its name becomes the marker description, so
                // addMarkerForLocation keeps the typed search text instead of rewriting it.
                result[0].let { place ->
                    addMarkerForLocation(place.name.toString(), place.latLng)
                }
            } else {
                Timber.i("Failed to get location.")
                showAlertMessageNoGps()
            }
            // The buffer is released on both the success and the failure branch.
            result.release()
        } else if (result is LocationSettingsResult) {
            val status = result.status
            when (status.statusCode) {
                LocationSettingsStatusCodes.SUCCESS -> {
                    Timber.i("All location settings are satisfied.")
                    showMyLocation()
                }
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    Timber.i("Location settings are not satisfied. Show the user a dialog to" + "upgrade location settings ")
                    try {
                        // Shows the system dialog for changing location settings; its outcome goes
                        // to the activity under REQUEST_CHECK_SETTINGS.
                        status.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS)
                    } catch (e: IntentSender.SendIntentException) {
                        Timber.i("PendingIntent unable to execute request.")
                        showAlertMessageNoGps()
                    }

                }
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                    Timber.i("Location settings are inadequate, and cannot be fixed here. Dialog " + "not created.")
                    // Falls back to the GPS provider alone. showGPSDialog is already false here,
                    // so if showMyLocation still finds no fix it does nothing rather than starting
                    // another check.
                    val locationManager = context!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager

                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        showAlertMessageNoGps()
                    } else {
                        showMyLocation()
                    }
                }
            }

        }
    }

    override fun onConnected(savedInstanceState: Bundle?) {
        // Autocomplete can query places only once this handover has happened.
        placeAutocompleteAdapter?.setGoogleApiClient(googleApiClient)
    }

    override fun onConnectionSuspended(i: Int) {
        // blank
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        // The toast shows only the numeric error code from the failed connection.
        Toast.makeText(context,
                "Could not connect to Google API Client: Error ${connectionResult.errorCode}",
                Toast.LENGTH_SHORT).show()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        // Default focus when the draft has no meetup location yet
        var mapFocusLocation = LatLng(39.73915, -104.9847)
        // Zoom 10 shows the default area; it rises to 14, the same zoom addMarkerForLocation uses,
        // when a saved location exists.
        var zoom = 10

        // Restores a saved meetup location: it marks the step complete, puts its name in the
        // field, and draws its marker without geocoding again.
        listingDraft.meetupLocation?.let { meetupLocation ->
            isCompleted = true

            mapFocusLocation = LatLng(meetupLocation.lat, meetupLocation.lng)
            val title = meetupLocation.name ?: ""
            zoom = 14

            autocompleteView.setEditTextContent(title)

            val markerOptions = MarkerOptions()
                    .position(mapFocusLocation)
                    .title(title)

            MarkerIcons.addDrawableMarker(markerOptions, R.drawable.blinker_map_icon, context!!)

            map?.addMarker(markerOptions)
        }

        // Bounds built from one point have zero extent there; they still bias autocomplete results
        // toward the focused location.
        val builder = LatLngBounds.Builder()
        builder.include(mapFocusLocation)
        val bounds = builder.build()

        // Safe to force-unwrap, because initView has always created the adapter before initMap can
        // request the map.
        placeAutocompleteAdapter!!.setBounds(bounds)

        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mapFocusLocation, zoom.toFloat()))

        val uiSettings = googleMap.uiSettings

        // Scrolling and tilt are off, so the view moves only through picks. Zoom stays available,
        // and long press still picks a point.
        uiSettings.apply {
            this.isCompassEnabled = false
            this.setMapToolbarEnabled(false)
            this.isMyLocationButtonEnabled = false
            this.isZoomControlsEnabled = true
            this.isZoomGesturesEnabled = true
            this.setScrollGesturesEnabled(false)
            this.setTiltGesturesEnabled(false)
        }

        map?.setOnMapLongClickListener(object : GoogleMap.OnMapLongClickListener {
            override fun onMapLongClick(location: LatLng) {
                // A null description makes addMarkerForLocation derive a label from the geocoded
                // address and fill the search text.
                map?.clear()
                addMarkerForLocation(null, location)
            }
        })
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        analyticsHub.track(PostingAnalyticsEvents.addressSelected)

        val placeId = placeAutocompleteAdapter!!.getItem(position)!!.getPlaceId()

        // The place details arrive asynchronously in onResult as a PlaceBuffer.
        Places.GeoDataApi.getPlaceById(googleApiClient!!, placeId!!).setResultCallback(this)

        val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard so the map is visible once a suggestion is chosen.
        imm.hideSoftInputFromWindow(autocompleteView.editText.windowToken, 0)
    }

    override fun onLocationChanged(location: Location) {
        if (map != null) {
            // Replaces whatever marker is there with one labelled "My Location"; nothing happens
            // before the map is ready.
            map?.clear()
            addMarkerForLocation("My Location", LatLng(location.latitude, location.longitude))
        }
    }

    /**
     * Besides answering, this marks the prompt text in the error colour when no location is set,
     * so callers asking whether the step is done also flag it.
     */
    override fun isCompleted(): Boolean {
        if (!isCompleted) {
            setTestDriveText.setTextColor(resources.getColorCompat(R.color.blinker_error))
        }

        return isCompleted
    }

    @OnClick(R.id.my_location_button)
    internal fun onMyLocationClicked() {
        dismissKeyboard()
        // Re-arms the settings check so every click may prompt once.
        showGPSDialog = true

        if (hasLocationPermissions()) {
            showMyLocation()
        } else {
            requestLocationPermissions()
        }
    }

    /**
     * Reverse-geocodes the point to one address, derives a label and the street address, and
     * accepts the point only if a state came back. On success it replaces the draft's
     * meetupLocation, redraws the single marker and zooms to 14. Without a state it shows a toast
     * and leaves the draft as it was.
     */
    private fun addMarkerForLocation(description: String?, location: LatLng) {
        val activity = activity!!

        // Locale is fixed to English, so the returned address parts do not vary with the device
        // language.
        val geocoder = Geocoder(activity.baseContext, Locale.ENGLISH)
        var searchLocation = description
        var address = ""
        var locality: String? = null
        var state: String? = null
        var postalCode: String? = null

        try {
            // Asks for at most one result; the call blocks until the geocoder answers.
            val results = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            if (!results.isEmpty()) {
                val addressResult = results[0]

                val subThoroughfare = addressResult.subThoroughfare
                val thoroughfare = addressResult.thoroughfare
                locality = addressResult.locality
                state = addressResult.adminArea
                postalCode = addressResult.postalCode

                // Holds only the street line, for example "12 Main St", and is empty unless both
                // number and street exist.
                address = if (subThoroughfare != null && thoroughfare != null) {
                    "$subThoroughfare $thoroughfare"
                } else {
                    ""
                }

                // The label falls back in order: street line, "locality, state", locality, state,
                // then the unknown-address string. For example, no street but Springfield and Ohio
                // gives "Springfield, Ohio".
                if (description == null) {
                    var descriptionStringId = getString(R.string.unknown_address)

                    if (subThoroughfare != null && thoroughfare != null) {
                        descriptionStringId = "$subThoroughfare $thoroughfare"
                    } else if (locality != null && state != null) {
                        descriptionStringId = "$locality, $state"
                    } else if (locality != null) {
                        descriptionStringId = locality
                    } else if (state != null) {
                        descriptionStringId = state
                    }

                    searchLocation = descriptionStringId

                    val searchText = createSearchTextFromAddress(addressResult)

                    // The field is overwritten only for unlabelled picks (long press), so text
                    // from autocomplete or "my location" is kept.
                    autocompleteView.editText.setText(searchText)
                }
            }
        } catch (e: IOException) {
            // On a geocoder I/O failure, state stays null and the point is rejected below.
            e.printStackTrace()
        }

        // A state is required, because State.from needs one to build the meetup location.
        if (state.isNullOrEmpty()) {
            Toast.makeText(context, "Invalid test drive location", Toast.LENGTH_SHORT).show()
        } else {
            val meetupLocation = MeetupLocation(
                    null,
                    searchLocation,
                    address,
                    null,
                    locality,
                    State.from(state!!),
                    postalCode,
                    location.latitude,
                    location.longitude,
                    null,
                    null
            )

            // The draft is updated even when the map is null, but the marker, completion flag and
            // text colour change only once the map exists.
            listingDraft = listingDraft.copy(meetupLocation = meetupLocation)

            val markerOptions = MarkerOptions().position(location).title(searchLocation)

            MarkerIcons.addDrawableMarker(markerOptions, R.drawable.blinker_map_icon, context!!)

            if (map != null) {
                map?.clear()
                map?.addMarker(markerOptions)

                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(location, 14f)
                map?.animateCamera(cameraUpdate)

                isCompleted = true
                setTestDriveText.setTextColor(resources.getColorCompat(R.color.text_primary))
            }
        }
    }

    /**
     * Joins the present parts with ", ", for example "12 Main St, Springfield, Ohio, 12345".
     * Missing parts are skipped, and the street line needs both number and street. The result is
     * empty when nothing is known.
     */
    private fun createSearchTextFromAddress(address: Address): String {
        val addressParts = ArrayList<String>()
        val subThoroughfare = address.subThoroughfare
        val thoroughfare = address.thoroughfare
        val locality = address.locality
        val state = address.adminArea
        val postalCode = address.postalCode

        if (subThoroughfare != null && thoroughfare != null) {
            addressParts.add(subThoroughfare + " " + thoroughfare)
        }
        if (locality != null) {
            addressParts.add(locality)
        }

        if (state != null) {
            addressParts.add(state)
        }

        if (postalCode != null) {
            addressParts.add(postalCode)
        }

        return addressParts.joinToString(", ")
    }

    private fun hasLocationPermissions(): Boolean {
        // Only fine location is checked or requested; coarse location is not considered.
        return allPermissionsGranted(Permission.AccessFineLocation)
    }

    private fun requestLocationPermissions() {
        requestPermissions(Permission.AccessFineLocation)
    }

    private fun initMap() {
        mapView?.let {
            // The MapView gets no saved state bundle; getMapAsync calls back onMapReady.
            it.onCreate(null)
            it.getMapAsync(this)
        }
    }

    private fun initGoogleApiClient() {
        // Only built here; onResume connects it. Geo data serves autocomplete and place lookup,
        // and LocationServices serves the settings check.
        googleApiClient = GoogleApiClient.Builder(context!!)
                .addApi(Places.GEO_DATA_API)
                .addApi(Places.PLACE_DETECTION_API)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build()
    }

    private fun showMyLocation() {
        // Does nothing before the map is ready.
        if (map == null) return

        autocompleteView.clear()

        // Reached only after permission has been granted, either through onMyLocationClicked or
        // through the Allowed response.
        map!!.isMyLocationEnabled = true

        // This is null until the map has a location fix.
        val location = map!!.myLocation

        if (location == null) {
            if (showGPSDialog) {
                // With no fix, a settings check runs at most once per click; later calls with no
                // fix do nothing.
                checkLocationSettings()
            }
        } else {
            val myLocation = getString(R.string.my_location)
            addMarkerForLocation(
                    myLocation,
                    LatLng(location.latitude, location.longitude))

            // The adapter is detached while the text is set, so the change does not start a
            // suggestion search; then it is reattached and the dropdown hidden.
            autocompleteView.editText.setAdapter(null)
            autocompleteView.setEditTextContent(myLocation)
            autocompleteView.editText.setAdapter(placeAutocompleteAdapter)
            autocompleteView.hideDropDown()
        }
    }

    private fun initView() {
        // Created with no client and no bounds; both are filled in later by onConnected and
        // onMapReady.
        placeAutocompleteAdapter = PlaceAutocompleteAdapter(context, googleApiClient, null, null)

        autocompleteView.editText.apply {
            onItemClickListener = this@TestDriveFragment
            setAdapter(placeAutocompleteAdapter)
        }

        autocompleteView.setListener(object : ClearableAutoCompleteEditText.ClearListener {
            // Clearing always removes the draft's location; the marker and completion flag are
            // reset only when the map exists.
            override fun clearClicked() {
                if (map != null) {
                    map!!.clear()
                    isCompleted = false
                }
                listingDraft = listingDraft.copy(meetupLocation = null)
            }
        })

        autocompleteView.setHelpButtonOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showTestDriveHelp()
            }
        })

        activity!!.windowManager.defaultDisplay.let { display ->
            Point().let { point ->
                display.getSize(point)
                // The dropdown width is the screen width minus the margin, for example 1080 px
                // minus 48 px gives 1032 px.
                val displayWidth = point.x
                val spaceAroundWidth = resources.getDimension(R.dimen.margin_double_mid)

                autocompleteView.setDropDownWidth((displayWidth - spaceAroundWidth).toInt())
            }
        }
    }

    private fun initMapsNotAvailableView() {
        // Hides the map and shows the fallback message; autocomplete stays usable, though without
        // a client.
        mapsNotAvailableTextView.visibility = View.VISIBLE
        mapView?.visibility = View.GONE
    }

    private fun showTestDriveHelp() {
        analyticsHub.track(PostingAnalyticsEvents.addressInfoClicked)

        activity!!.let {
            MaterialDialog.Builder(it)
                    .title(R.string.test_drive_help_header)
                    .content(R.string.test_drive_help_dialog_content)
                    .positiveText(R.string.ok)
                    .show()
        }
    }

    private fun showAlertMessageNoGps() {
        if (noGPSDialog == null) {
            // Built only once and then reused for every later call.
            noGPSDialog = MaterialDialog.Builder(context!!)
                    .title(R.string.gps_disabled_title)
                    .content(R.string.test_drive_gps_denied_content)
                    .positiveText(R.string.ok)
                    .onPositive(object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                            // OK opens the system location-source settings.
                            startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        }
                    })
                    .negativeText(R.string.cancel)
                    .build()
        }

        // Shows the dialog only if it is not already on screen, which avoids stacking duplicates.
        if (noGPSDialog == null || !noGPSDialog!!.isShowing) {
            dismissKeyboard()
            noGPSDialog?.show()
        }
    }

    /**
     * Cannot be dismissed by tapping outside; OK asks for the permission again, and that answer
     * returns to handlePermissionResponses.
     */
    private fun buildAlertMessageNoPermissions() {
        dismissKeyboard()

        context!!.let {
            MaterialDialog.Builder(it)
                    .title(R.string.gps_permission_disabled_title)
                    .content(R.string.test_drive_gps_denied_content)
                    .positiveText(R.string.ok)
                    .onPositive(object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                            requestLocationPermissions()
                        }
                    })
                    .negativeText(R.string.cancel)
                    .cancelable(false)
                    .show()
        }
    }

    /**
     * Sends a settings check for a default LocationRequest and sets showGPSDialog to false, so
     * showMyLocation calls from onResult will not check again; the answer comes back as a
     * LocationSettingsResult.
     */
    private fun checkLocationSettings() {
        if (showGPSDialog) {
            val builder = LocationSettingsRequest.Builder()
            builder.addLocationRequest(LocationRequest())
            val locationSettingsRequest = builder.build()
            val result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, locationSettingsRequest)
            result.setResultCallback(this)
            showGPSDialog = false
        } else {
            showMyLocation()
        }
    }

    /**
     * Opened from the help menu item; showTestDriveHelp, opened from the field's help button, uses
     * a different title and also records an analytics event.
     */
    private fun showHelpDialog() {
        context!!.let {
            MaterialDialog.Builder(it)
                    .title(R.string.test_drive_help_dialog_title)
                    .content(R.string.test_drive_help_dialog_content)
                    .positiveText(R.string.ok)
                    .show()
        }
    }

    companion object {
        const val TAG = "TestDriveFragment"

        /**
         * Request code sent with the settings-resolution dialog in onResult.
         */
        private const val REQUEST_CHECK_SETTINGS = 100
    }
}
