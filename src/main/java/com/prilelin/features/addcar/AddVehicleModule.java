/*
 * Provides the qualified Boolean that tells the add-vehicle screen whether CPR is enabled. The
 * value is read from CprSettings each time the provider runs.
 */
package com.prilelin.features.addcar;

import com.prilelin.repos.cpr.CprSettings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.jvm.internal.Intrinsics;

public final class AddVehicleModule {
    public static final AddVehicleModule INSTANCE = new AddVehicleModule();

    @IsCPREnabled
    public static final boolean provideIsCPREnabled(CprSettings settingsRepo) {
        Intrinsics.checkParameterIsNotNull(settingsRepo, "settingsRepo");
        return settingsRepo.isCprEnabled();
    }

    private AddVehicleModule() {
    }

    /**
     * Qualifier kept at runtime, which separates this Boolean from other injected Booleans.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Qualifier
    public @interface IsCPREnabled {
    }
}
