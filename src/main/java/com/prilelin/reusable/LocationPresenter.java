/*
 * Provides device location and place lookup as RxJava streams of LocationData, each built by
 * reverse geocoding a LatLng into a postal code and State. Both public streams first call
 * ensureConnected, which feeds Play Services connection events into a shared BehaviorSubject, and
 * they restart their work on each connection state through switchMap. observeLocation also waits
 * on the permission subject installed by setPermissionResult, then checks location settings and
 * merges fixes from the platform LocationManager and the fused provider. Each emitted LocationData
 * is stored as the last known location, and dispose ends the connection feed so the next stream
 * subscribes again.
 */
package com.prilelin.reusable;

import android.content.Context;
import android.location.LocationManager;

import com.prilelin.common.util.GooglePlayServicesClient;
import com.prilelin.common.util.RxSchedulersKt;
import com.prilelin.features.posting.PlaceAutocompleteAdapter;
import com.prilelin.permissions.PermissionResult;
import com.prilelin.util.LocationObservables;
import com.prilelin.util.LocationUtils;
import com.prilelin.util.PlayServicesObservables;
import com.prilelin.util.events.ConnectionState;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;
import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.Subscriptions;
import timber.log.Timber;

public final class LocationPresenter implements LocationViewModel {

    /**
     * Property metadata for the two lazily created requests; getLocationRequest reads entry 0 and
     * getSettingsRequest reads entry 1.
     */
    static final KProperty[] PROPERTIES = new KProperty[]{
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LocationPresenter.class), "locationRequest", "getLocationRequest()Lcom/google/android/gms/location/LocationRequest;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LocationPresenter.class), "settingsRequest", "getSettingsRequest()Lcom/google/android/gms/location/LocationSettingsRequest;"))
    };
    public static final Companion COMPANION = new Companion(null);
    /**
     * Last LocationData emitted by either public stream; null until one emits, and returned by
     * getLocation.
     */
    private LocationData lastKnownLocation;
    private final GoogleApiClient client;
    private final ReactiveLocationProvider provider;
    private final com.google.android.gms.location.FusedLocationProviderClient fusedLocationApi;
    private final LocationManager locationManager;
    private final GooglePlayServicesClient playServicesClient;
    /**
     * The subject created in the constructor never receives items, so observeLocation waits until
     * setPermissionResult has installed one. observeLocation reads this field when called, so a
     * stream already built keeps the subject it captured.
     */
    private BehaviorSubject<PermissionResult> permissionSubject;
    /**
     * Each lazy creates its value on first access; the settings request is built from this same
     * lazy, so both requests share one LocationRequest instance.
     */
    private final Lazy locationRequest;
    private final Lazy settingsRequest;
    /**
     * Holds the latest Play Services connection state for both streams; as a BehaviorSubject it
     * replays that state to each new subscriber, so a stream started after connecting still runs
     * once.
     */
    private final BehaviorSubject<ConnectionState> connectionSubject;
    /**
     * Starts as an already unsubscribed Subscription so the first ensureConnected call subscribes;
     * dispose returns it to that state.
     */
    private Subscription connectionSubscription;
    private final PlaceAutocompleteAdapter autocompleteAdapter;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Inject
    public LocationPresenter(Context context, GoogleApiClient client, ReactiveLocationProvider provider) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(client, "client");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        this.client = client;
        this.provider = provider;
        // The fused client and LocationManager both come from this context and are merged as
        // location sources in checkLocationSettings.
        this.fusedLocationApi = LocationUtils.getFusedLocationClient(context);
        this.locationManager = LocationUtils.getLocationManager(context);
        GooglePlayServicesClient playServices = GooglePlayServicesClient.getInstance(context);
        Intrinsics.checkExpressionValueIsNotNull(playServices, "GooglePlayServicesClient.getInstance(context)");
        this.playServicesClient = playServices;
        BehaviorSubject permissions = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(permissions, "BehaviorSubject.create()");
        this.permissionSubject = permissions;
        this.locationRequest = LazyKt.lazy((Function0) LocationRequestFactory.INSTANCE);
        // Local factory so the settings request can reach this presenter's lazily built
        // LocationRequest through createLocationRequest; it runs only on the first
        // getSettingsRequest call, which happens inside checkLocationSettings.
        final class SettingsRequestFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return create();
            }

            public final LocationSettingsRequest create() {
                return new LocationSettingsRequest.Builder()
                        .addLocationRequest(LocationPresenter.createLocationRequest(LocationPresenter.this))
                        .build();
            }

            SettingsRequestFactory() {
                super(0);
            }
        }
        this.settingsRequest = LazyKt.lazy((Function0) new SettingsRequestFactory());
        BehaviorSubject connections = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(connections, "BehaviorSubject.create()");
        this.connectionSubject = connections;
        Subscription subscription = Subscriptions.unsubscribed();
        Intrinsics.checkExpressionValueIsNotNull(subscription, "Subscriptions.unsubscribed()");
        this.connectionSubscription = subscription;
        // Place autocomplete uses the same GoogleApiClient whose connection events ensureConnected
        // observes.
        autocompleteAdapter = new PlaceAutocompleteAdapter(context, this.client, null, null);
    }

    /**
     * Static accessors that the anonymous and local classes below use to reach the private fields
     * and methods of a given presenter.
     */
    public static final GooglePlayServicesClient getPlayServicesClient(LocationPresenter presenter) {
        return presenter.playServicesClient;
    }

    public static final Observable reverseGeocodeOf(LocationPresenter presenter, LatLng it, boolean isFromQuery) {
        return presenter.reverseGeocode(it, isFromQuery);
    }

    public static final void handleSettingsResultOf(LocationPresenter presenter, LocationSettingsResult result) {
        presenter.handleSettingsResult(result);
    }

    public static final GoogleApiClient getGoogleApiClient(LocationPresenter presenter) {
        return presenter.client;
    }

    public static final Observable checkSettingsAndLocate(LocationPresenter presenter) {
        return presenter.checkLocationSettings();
    }

    public static final LocationManager getLocationManager(LocationPresenter presenter) {
        return presenter.locationManager;
    }

    public static final com.google.android.gms.location.FusedLocationProviderClient getFusedLocationApi(LocationPresenter presenter) {
        return presenter.fusedLocationApi;
    }

    public static final LocationRequest createLocationRequest(LocationPresenter presenter) {
        return presenter.getLocationRequest();
    }

    @Override
    public PlaceAutocompleteAdapter getAdapter() {
        return this.autocompleteAdapter;
    }

    /**
     * Called from the doOnNext steps of both streams, so the value tracks the most recent emission
     * of whichever stream emitted last.
     */
    public void setLastKnownLocation(LocationData location) {
        this.lastKnownLocation = location;
    }

    @Override
    public LocationData getLocation() {
        return this.lastKnownLocation;
    }

    @Override
    public void setPermissionResult(Observable<PermissionResult> permissionObservable) {
        Intrinsics.checkParameterIsNotNull(permissionObservable, "permissionObservable");
        // A fresh subject per call means streams built after this call no longer see results from
        // an earlier permission observable.
        BehaviorSubject subject = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.create()");
        this.permissionSubject = subject;
        // Only results for the location permissions reach the status check, and other permissions
        // are dropped. An error raised by the check terminates the subject, and through
        // delaySubscription it reaches any observeLocation stream waiting on it.
        permissionObservable.filter(PermissionAllowedFilter.INSTANCE).doOnNext(new Action1() {
            @Override
            public void call(Object permissionResult) {
                handlePermissionResult((PermissionResult) permissionResult);
            }

            public final void handlePermissionResult(PermissionResult permissionResult) {
                // Allowed passes only when Play Services is available and raises
                // LocationTimeoutError otherwise. Denied raises LocationPermissionDeniedError, and
                // DeniedPermanently raises LocationNoResultError.
                switch (permissionResult.getStatus()) {
                    case Allowed:
                        if (!LocationPresenter.getPlayServicesClient(LocationPresenter.this).isAvailable()) {
                            throw sneakyThrow(LocationError.LocationTimeoutError.INSTANCE);
                        }
                        return;
                    case Denied:
                        throw sneakyThrow(LocationError.LocationPermissionDeniedError.INSTANCE);
                    case DeniedPermanently:
                        throw sneakyThrow(LocationError.LocationNoResultError.INSTANCE);
                    // Statuses other than the three listed pass without error and are emitted to
                    // the subject, which lets observeLocation start.
                    default:
                        return;
                }
            }
        }).subscribe(this.permissionSubject);
    }

    @Override
    public Observable<LocationData> searchPlaces(String placeId) {
        // Must run before connectionSubject is read, so that a connection feed exists; without it
        // the switchMap below would wait on a subject nothing feeds.
        ensureConnected();
        // switchMap starts a new lookup of placeId on each connection state and drops the previous
        // lookup, so a reconnect repeats the search.
        Observable placeEvents = this.connectionSubject.switchMap(new Func1() {
            @Override
            public Object call(Object connectionState) {
                return fetchPlace((ConnectionState) connectionState);
            }

            public final Observable fetchPlace(ConnectionState connectionState) {
                return PlayServicesObservables.observePlaceEvents(getGoogleApiClient(LocationPresenter.this), placeId);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(placeEvents, "connectionSubject.switch… { client.placeById(id) }");
        // Buffers with a failed status are dropped without an error. Each Place in a successful
        // buffer is reverse geocoded with isFromQuery true and stored as the last known location.
        Observable located = RxSchedulersKt.subscribeIoObserveMain(placeEvents)
                .filter(PlaceStatusFilter.INSTANCE)
                .flatMapIterable(PlaceResultPassthrough.INSTANCE)
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object place) {
                        return reverseGeocodePlace((Place) place);
                    }

                    public final Observable reverseGeocodePlace(Place it) {
                        LocationPresenter locationPresenter = LocationPresenter.this;
                        Intrinsics.checkExpressionValueIsNotNull(it, "it");
                        LatLng latLng = it.getLatLng();
                        Intrinsics.checkExpressionValueIsNotNull(latLng, "it.latLng");
                        return LocationPresenter.reverseGeocodeOf(locationPresenter, latLng, true);
                    }
                })
                .doOnNext(new Action1() {
                    @Override
                    public void call(Object locationData) {
                        updateLastKnown((LocationData) locationData);
                    }

                    public final void updateLastKnown(LocationData it) {
                        LocationPresenter.this.setLastKnownLocation(it);
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(located, "connectionSubject.switch… lastKnownLocation = it }");
        return located;
    }

    @Override
    public Observable<LocationData> observeLocation() {
        ensureConnected();
        // Connection states are not subscribed to until permissionSubject emits; each state then
        // restarts the settings check and location request through switchMap, dropping any run
        // still in progress.
        Observable located = RxSchedulersKt.subscribeIoObserveMain(this.connectionSubject)
                .delaySubscription(this.permissionSubject)
                .switchMap(new Func1() {
                    @Override
                    public Object call(Object connectionState) {
                        return checkAfterConnected((ConnectionState) connectionState);
                    }

                    public final Observable checkAfterConnected(ConnectionState connectionState) {
                        return checkSettingsAndLocate(LocationPresenter.this);
                    }
                })
                .doOnNext(new Action1() {
                    @Override
                    public void call(Object locationData) {
                        rememberLocation((LocationData) locationData);
                    }

                    public final void rememberLocation(LocationData it) {
                        LocationPresenter.this.setLastKnownLocation(it);
                    }
                })
                .onErrorReturn(LocationDeniedRethrower.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(located, "connectionSubject\n      …r.LocationDenied)\n      }");
        return located;
    }

    @Override
    public void dispose() {
        // Stops only the connection feed. Streams already returned stay subscribed to
        // connectionSubject, and a later searchPlaces or observeLocation call subscribes to
        // connection events again.
        this.connectionSubscription.unsubscribe();
    }

    /**
     * Runs inside doOnNext, so the errors thrown here end the settings stream before any location
     * is requested. Codes other than the three listed let the chain continue like success, but
     * without the log line.
     */
    private final void handleSettingsResult(LocationSettingsResult result) {
        Status status = result.getStatus();
        Intrinsics.checkExpressionValueIsNotNull(status, "status");
        // 0: success, 6: resolution required, 8502: settings change unavailable
        switch (status.getStatusCode()) {
            case 0:
                Timber.d("Location settings fulfilled");
                return;
            case 6:
                // Wraps the Status itself, while the other errors here are shared singleton
                // instances.
                throw sneakyThrow(new LocationError.ResolveGpsSettingsError(status));
            case 8502:
                throw sneakyThrow(LocationError.LocationPermissionDeniedError.INSTANCE);
            default:
                return;
        }
    }

    private final Observable<LocationData> checkLocationSettings() {
        // Each settings result that passes handleSettingsResult starts both location sources.
        // Fixes from the LocationManager and the fused client are merged, so each fix from either
        // source is converted to a LatLng and reverse geocoded separately with isFromQuery false.
        Observable checkSettings = this.provider.checkLocationSettings(getSettingsRequest())
                .doOnNext(new Action1() {
                    @Override
                    public void call(Object locationSettingsResult) {
                        handleSettings((LocationSettingsResult) locationSettingsResult);
                    }

                    public final void handleSettings(LocationSettingsResult it) {
                        LocationPresenter locationPresenter = LocationPresenter.this;
                        Intrinsics.checkExpressionValueIsNotNull(it, "it");
                        LocationPresenter.handleSettingsResultOf(locationPresenter, it);
                    }
                })
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object locationSettingsResult) {
                        return observeLocations((LocationSettingsResult) locationSettingsResult);
                    }

                    public final Observable observeLocations(LocationSettingsResult it) {
                        return Observable.merge(LocationObservables.locationUpdates(LocationPresenter.getLocationManager(LocationPresenter.this)), LocationObservables.observeLocation(LocationPresenter.getFusedLocationApi(LocationPresenter.this)));
                    }
                })
                .map(LocationToLatLngMapper.INSTANCE)
                .flatMap(new Func1() {
                    @Override
                    public Object call(Object latLng) {
                        return reverseGeocodeFromLocation((LatLng) latLng);
                    }

                    public final Observable reverseGeocodeFromLocation(LatLng it) {
                        LocationPresenter locationPresenter = LocationPresenter.this;
                        Intrinsics.checkExpressionValueIsNotNull(it, "it");
                        return LocationPresenter.reverseGeocodeOf(locationPresenter, it, false);
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(checkSettings, "provider.checkLocationSe…pForLocation(it, false) }");
        return checkSettings;
    }

    private final void ensureConnected() {
        // Subscribes to connection events only when no subscription is live, so repeated calls
        // from both streams share one feed; after dispose the next call subscribes again.
        if (this.connectionSubscription.isUnsubscribed()) {
            Subscription subscription = RxSchedulersKt.subscribeIoObserveMain(PlayServicesObservables.observeEvents(this.client))
                    .subscribe(this.connectionSubject);
            Intrinsics.checkExpressionValueIsNotNull(subscription, "client.connectionEvents(…scribe(connectionSubject)");
            this.connectionSubscription = subscription;
        }
    }

    private final Observable<LocationData> reverseGeocode(LatLng latLng, boolean isFromQuery) {
        // Asks for at most one address, so an empty geocoder result emits nothing for that LatLng.
        // The LocationData keeps the requested latLng rather than the address's coordinates.
        Observable located = this.provider
                .getReverseGeocodeObservable(latLng.latitude, latLng.longitude, 1)
                .flatMap(AddressListFlattener.INSTANCE)
                .map(new AddressToLocationInfoMapper(latLng, isFromQuery));
        Intrinsics.checkExpressionValueIsNotNull(located, "provider.getReverseGeoco…dminArea), isFromQuery) }");
        return located;
    }

    /**
     * Reading the lazy creates the LocationRequest on the first call and returns that same
     * instance afterwards.
     */
    private final LocationRequest getLocationRequest() {
        Lazy locationRequest = this.locationRequest;
        KProperty property = PROPERTIES[0];
        return (LocationRequest) locationRequest.getValue();
    }

    private final LocationSettingsRequest getSettingsRequest() {
        Lazy settingsRequest = this.settingsRequest;
        KProperty property = PROPERTIES[1];
        return (LocationSettingsRequest) settingsRequest.getValue();
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // Because E is erased, the cast does nothing at runtime and the original Throwable is
        // thrown unchanged. Callers write throw sneakyThrow(...), which the compiler accepts as
        // ending the branch because the declared return type is RuntimeException.
        throw (E) thrown;
    }
}
