/*
 * Supplies the buying power view model, seeded with the ViewState passed in when the module is
 * built.
 */
package com.prilelin.features.buyingpower;

public final class BuyingPowerModule {
    private final BuyingPowerMVVM.ViewState viewState;

    public BuyingPowerModule(BuyingPowerMVVM.ViewState viewState) {
        this.viewState = viewState;
    }

    public final BuyingPowerMVVM.ViewState getViewState() {
        return this.viewState;
    }

    /**
     * Builds a new ViewModel on every call, and all of them share this module's one ViewState
     * object.
     */
    public final BuyingPowerMVVM.ViewModel provideBuyingPowerViewModel() {
        return new ViewModel(this.viewState);
    }
}
