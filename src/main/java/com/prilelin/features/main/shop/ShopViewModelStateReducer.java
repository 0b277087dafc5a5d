/*
 * Works out the next tab state from a click intent, ignoring the previous state. For example, a
 * previous state of `MyCars` with `ShopTabClicked` gives `Shop`.
 */
package com.prilelin.features.main.shop;

import com.prilelin.features.main.shop.ShopMVI.ViewIntent;
import com.prilelin.features.main.shop.ShopMVI.ViewIntent.MyCarsTabClicked;
import com.prilelin.features.main.shop.ShopMVI.ViewIntent.ShopTabClicked;
import com.prilelin.features.main.shop.ShopMVI.ViewState;
import com.prilelin.features.main.shop.ShopMVI.ViewState.MyCars;
import com.prilelin.features.main.shop.ShopMVI.ViewState.Shop;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Maps each tab click to the matching view state
final class ShopViewModelStateReducer extends Lambda<ViewState> implements Function2<ViewState, ViewIntent, ViewState> {
    public static final ShopViewModelStateReducer INSTANCE = new ShopViewModelStateReducer();

    ShopViewModelStateReducer() {
        // The argument 2 is the lambda's arity, matching the two parameters of `invoke`.
        super(2);
    }

    @Override
    public final ViewState invoke(ViewState prevState, ViewIntent intent) {
        ViewState viewState;
        Intrinsics.checkParameterIsNotNull(prevState, "prevState");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // Matching works by equality with the single shared instances, which stand for every value
        // of each case.
        if (Intrinsics.areEqual(intent, ShopTabClicked.INSTANCE)) {
            viewState = Shop.INSTANCE;
        } else if (Intrinsics.areEqual(intent, MyCarsTabClicked.INSTANCE)) {
            viewState = MyCars.INSTANCE;
        } else {
            // Any other intent throws here; inside `ShopViewModel`'s `scan` this ends the state
            // stream with an error.
            throw new NoWhenBranchMatchedException();
        }
        return viewState;
    }
}
