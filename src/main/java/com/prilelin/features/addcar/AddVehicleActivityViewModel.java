/*
 * View model for the add-vehicle screen. It exposes the injected environment and CPR flag,
 * persists whether the camera tip should show, and adds a vehicle to the garage with an optional
 * image. addVehicleToGarage builds its chain on RxJava 2 through GarageRepository, then converts
 * it to the RxJava 1 Completable that the AddVehicleViewModel interface returns.
 */
package com.prilelin.features.addcar;

import android.content.SharedPreferences;

import com.prilelin.api.models.GarageVehicle;
import com.prilelin.api.models.Vehicle;
import com.prilelin.api.utils.Environment;
import com.prilelin.common.viewmodel.RxAndroidLifecycleViewModel;
import com.prilelin.repos.garage.GarageRepository;
import com.prilelin.repos.vehicle2.ImagePathRepo;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import rx.Completable;

public final class AddVehicleActivityViewModel extends RxAndroidLifecycleViewModel implements AddVehicleViewModel {
    public static final Companion Companion = new Companion(null);
    /**
     * Preference key, set once in the static initializer. It stores "has snapped", which is the
     * inverse of the tip flag.
     */
    private static String KEY_HAS_SNAPPED;
    private final AddCarManager addCarManager;
    private final String environment;
    private final GarageRepository garageRepo;
    private final boolean isCPREnabled;
    private final SharedPreferences sharedPreferences;
    private final ImagePathRepo vehicleImageRepo;

    public static final class Companion {
        private Companion() {
        }

        public Companion(Object marker) {
            this();
        }
    }

    @Override
    public String getEnvironment() {
        return this.environment;
    }

    @Override
    public boolean isCPREnabled() {
        return this.isCPREnabled;
    }

    @Inject
    public AddVehicleActivityViewModel(@Environment String environment, @AddVehicleModule.IsCPREnabled boolean isCPREnabled, SharedPreferences sharedPreferences, AddCarManager addCarManager, GarageRepository garageRepo, ImagePathRepo vehicleImageRepo) {
        Intrinsics.checkParameterIsNotNull(environment, "environment");
        Intrinsics.checkParameterIsNotNull(sharedPreferences, "sharedPreferences");
        Intrinsics.checkParameterIsNotNull(addCarManager, "addCarManager");
        Intrinsics.checkParameterIsNotNull(garageRepo, "garageRepo");
        Intrinsics.checkParameterIsNotNull(vehicleImageRepo, "vehicleImageRepo");
        this.environment = environment;
        this.isCPREnabled = isCPREnabled;
        this.sharedPreferences = sharedPreferences;
        this.addCarManager = addCarManager;
        this.garageRepo = garageRepo;
        this.vehicleImageRepo = vehicleImageRepo;
    }

    static {
        KEY_HAS_SNAPPED = "key_has_snapped";
    }

    @Override
    public boolean getShowCameraTip() {
        // The tip shows until the key is stored as true. With no stored value, the default of
        // false means the tip is shown.
        return !this.sharedPreferences.getBoolean(KEY_HAS_SNAPPED, false);
    }

    @Override
    public void setShowCameraTip(boolean show) {
        // Stores the negation, so setShowCameraTip(false) writes true and later reads return
        // false. apply writes asynchronously.
        this.sharedPreferences.edit().putBoolean(KEY_HAS_SNAPPED, !show).apply();
    }

    @Override
    public Completable addVehicleToGarage(Vehicle vehicle, String imagePath) {
        Intrinsics.checkParameterIsNotNull(vehicle, "vehicle");
        // The garage result is dropped, and only completion or error is kept.
        io.reactivex.Completable addVehicle = this.garageRepo.addVehicle(vehicle.getId(), GarageVehicle.Category.Collection).toCompletable();
        Completable completable;
        if (imagePath != null) {
            Object nonBlankImagePath;
            // A blank path such as "  " counts as no image, the same as null, and falls through to
            // the plain add.
            if (StringsKt.isBlank(imagePath)) {
                nonBlankImagePath = null;
            } else {
                nonBlankImagePath = imagePath;
            }
            if (nonBlankImagePath != null) {
                // Upload the image and store its local path once the vehicle is in the garage
                io.reactivex.Completable withImage = addVehicle.andThen(io.reactivex.Completable.merge((Iterable) CollectionsKt.listOf(this.addCarManager.uploadImageToGarageEntry(vehicle.getId(), imagePath), this.vehicleImageRepo.saveImagePath(vehicle.getId(), imagePath))));
                if (withImage != null) {
                    completable = RxJavaInterop.toV1Completable(withImage);
                    Intrinsics.checkExpressionValueIsNotNull(completable, "RxJavaInterop.toV1Comple\u2026   )\n    } ?: addVehicle)");
                    return completable;
                }
            }
        }
        // Reached for a null or blank path, in which case only the garage add runs.
        completable = RxJavaInterop.toV1Completable(addVehicle);
        Intrinsics.checkExpressionValueIsNotNull(completable, "RxJavaInterop.toV1Comple\u2026   )\n    } ?: addVehicle)");
        return completable;
    }
}
