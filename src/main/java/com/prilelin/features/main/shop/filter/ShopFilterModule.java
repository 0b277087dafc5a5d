/*
 * Dagger module for the shop filter screen. It declares an abstract binding from
 * ShopFilterViewModel to ViewModel and a ShopFilterFragment injector, and it supplies the screen's
 * ShopFilterMVVM.ViewModel. The static provideViewModel forwards to the Companion, which obtains
 * the instance through ViewModelProviders scoped to the given activity. Callers passing the same
 * activity therefore receive the same object.
 */
package com.prilelin.features.main.shop.filter;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ShopFilterModule {

    public static final ShopFilterMVVM.ViewModel provideViewModel(ViewModelProvider.Factory factory,
                                                                  FragmentActivity activity) {
        return Companion.provideViewModel(factory, activity);
    }

    public abstract ViewModel bindViewModel(ShopFilterViewModel shopFilterViewModel);

    public abstract ShopFilterFragment provideShopFilterFragment();

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ShopFilterMVVM.ViewModel provideViewModel(ViewModelProvider.Factory factory,
                                                               FragmentActivity activity) {
            // Both arguments are checked for null before use, matching their Kotlin non-null
            // types.
            Intrinsics.checkParameterIsNotNull(factory, "factory");
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            // get asks factory to create a ShopFilterViewModel only on the first request against
            // this activity's store. Later calls return the stored instance until the activity is
            // finished.
            ViewModel viewModel = ViewModelProviders.of(activity, factory).get(ShopFilterViewModel.class);
            // The Java call's result is checked against the Kotlin non-null contract, so a null
            // would throw with the expression text in the message.
            Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(ac\u2026terViewModel::class.java)");
            return (ShopFilterMVVM.ViewModel) viewModel;
        }
    }

}
