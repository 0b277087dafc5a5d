/*
 * Adapts BuyingPowerModule's provider method to Dagger's Factory interface, so the view model can
 * be obtained through a Provider.
 */
package com.prilelin.features.buyingpower;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuyingPowerModule_ProvideBuyingPowerViewModelFactory implements Factory<BuyingPowerMVVM.ViewModel> {
    private final BuyingPowerModule module;

    public BuyingPowerModule_ProvideBuyingPowerViewModelFactory(BuyingPowerModule module) {
        this.module = module;
    }

    @Override
    public BuyingPowerMVVM.ViewModel get() {
        // Delegates on every call, so each get() returns the fresh ViewModel the module builds.
        return proxyProvideBuyingPowerViewModel(this.module);
    }

    public static BuyingPowerModule_ProvideBuyingPowerViewModelFactory create(BuyingPowerModule module) {
        return new BuyingPowerModule_ProvideBuyingPowerViewModelFactory(module);
    }

    /**
     * A null from the module throws NullPointerException with this message instead of reaching the
     * activity.
     */
    public static BuyingPowerMVVM.ViewModel proxyProvideBuyingPowerViewModel(BuyingPowerModule instance) {
        return Preconditions.checkNotNull(instance.provideBuyingPowerViewModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
