/*
 * Ties the buying power view and ViewState to RxViewModel2 and passes the initial state to the
 * base class. It adds no behaviour of its own.
 */
package com.prilelin.features.buyingpower;

import com.prilelin.base.viewmodel.version2.RxViewModel2;

public final class ViewModel extends RxViewModel2<BuyingPowerMVVM.View, BuyingPowerMVVM.ViewState> implements BuyingPowerMVVM.ViewModel {
    public ViewModel(BuyingPowerMVVM.ViewState viewState) {
        super(viewState);
    }
}
