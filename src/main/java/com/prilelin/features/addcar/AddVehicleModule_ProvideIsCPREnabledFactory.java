/*
 * Dagger factory for the CPR flag. get takes CprSettings from its provider and returns the boxed
 * result of AddVehicleModule.provideIsCPREnabled, which the view model factory later unboxes. The
 * static proxy calls the module method directly, without a provider.
 */
package com.prilelin.features.addcar;

import com.prilelin.repos.cpr.CprSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddVehicleModule_ProvideIsCPREnabledFactory implements Factory<Boolean> {
    private final Provider<CprSettings> settingsRepoProvider;

    public AddVehicleModule_ProvideIsCPREnabledFactory(Provider<CprSettings> settingsRepoProvider) {
        this.settingsRepoProvider = settingsRepoProvider;
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(proxyProvideIsCPREnabled((CprSettings) this.settingsRepoProvider.get()));
    }

    public static AddVehicleModule_ProvideIsCPREnabledFactory create(Provider<CprSettings> settingsRepoProvider) {
        return new AddVehicleModule_ProvideIsCPREnabledFactory(settingsRepoProvider);
    }

    public static boolean proxyProvideIsCPREnabled(CprSettings settingsRepo) {
        return AddVehicleModule.provideIsCPREnabled(settingsRepo);
    }
}
