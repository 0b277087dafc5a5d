/*
 * Local VehicleRepo that stores each vehicle as Gson JSON in SharedPreferences, under a prefix
 * plus the vehicle id. getVehicle parses the stored string lazily on subscription and passes the
 * result through a not-null filter. A vehicle with no entry therefore gives an Observable that
 * completes without items. update serializes and writes the vehicle on subscription, then emits
 * the same vehicle object back.
 */
package com.prilelin.repos.vehicle2;

import android.content.SharedPreferences;

import com.prilelin.BlinkerGson;
import com.prilelin.api.models.Vehicle;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.functions.Func1;

public final class VehicleCacheImpl implements VehicleRepo {
    public static final Companion Companion = new Companion(null);
    private final SharedPreferences settings;
    /**
     * A single Gson, set in the static block, handles both parsing and writing, so stored JSON is
     * read back with the same rules that wrote it.
     */
    private static final Gson gson;

    @Override
    public Observable<Vehicle> getVehicle(final int vehicleId) {
        Observable<Vehicle> cachedVehicle = Observable.fromCallable((Callable)(new Callable() {
            @Override
            public Object call() {
                return this.readVehicle();
            }

            public final Vehicle readVehicle() {
                // Example: vehicle 7 is stored under prefix_saved_vehicle_details-7. update must
                // build the same key from vehicle.getId() for reads to find it.
                String contents = VehicleCacheImpl.this.settings.getString("prefix_saved_vehicle_details-" + vehicleId, null);
                // Gson returns null for a null string, so an absent key yields null. RxJava 1
                // emits that null, and the filter attached after this callable drops it.
                return VehicleCacheImpl.gson.fromJson(contents, Vehicle.class);
            }
        })).filter((Func1)NotNullVehicleFilter.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(cachedVehicle, "Observable.fromCallable …  }.filter { it != null }");
        return cachedVehicle;
    }

    @Override
    public Observable<Vehicle> update(final Vehicle vehicle, boolean sync) {
        Intrinsics.checkParameterIsNotNull(vehicle, "vehicle");
        Observable<Vehicle> savedVehicle = Observable.fromCallable((Callable)(new Callable() {
            @Override
            public Object call() {
                return this.storeVehicle();
            }

            public final Vehicle storeVehicle() {
                String json = VehicleCacheImpl.gson.toJson(vehicle);
                // The key comes from vehicle.getId(), so a vehicle whose id changed is written to
                // a new entry and the old one stays. apply() writes to disk in the background.
                VehicleCacheImpl.this.settings.edit().putString("prefix_saved_vehicle_details-" + vehicle.getId(), json).apply();
                return vehicle;
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(savedVehicle, "Observable.fromCallable {…ply()\n      vehicle\n    }");
        return savedVehicle;
    }

    @Inject
    public VehicleCacheImpl(SharedPreferences settings) {
        Intrinsics.checkParameterIsNotNull(settings, "settings");
        this.settings = settings;
    }

    static {
        gson = BlinkerGson.getGson();
    }

    public static final class Companion
    {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Predicate shared as a singleton; call returns a Boolean that is true only for non-null
     * values.
     */
    static final class NotNullVehicleFilter<T, R> implements Func1 {
        public static final NotNullVehicleFilter INSTANCE = new NotNullVehicleFilter();

        public final boolean isNotNull(Vehicle vehicle) {
            return vehicle != null;
        }

        @Override
        public Object call(Object value) {
            return this.isNotNull((Vehicle)value);
        }
    }
}
