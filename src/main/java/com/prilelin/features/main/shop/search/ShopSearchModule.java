/*
 * Declares the search screen's bindings: the fragment to inject, the view model bound under the
 * general ViewModel type, and a static provider that forwards to the Companion. That provider
 * scopes the view model to the hosting activity.
 */
package com.prilelin.features.main.shop.search;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

public abstract class ShopSearchModule {
    public static final Companion Companion = new Companion();

    public abstract ShopSearchFragment provideShopSearchFragment();

    public abstract ViewModel bindViewModel(ShopSearchViewModel viewModel);

    public static ShopSearchMVVM.ViewModel provideViewModel(ViewModelProvider.Factory factory, FragmentActivity activity) {
        return Companion.provideViewModel(factory, activity);
    }

    public static final class Companion {
        private Companion() {
        }

        public final ShopSearchMVVM.ViewModel provideViewModel(ViewModelProvider.Factory factory, FragmentActivity activity) {
            // ViewModelProviders keys the instance to the activity's store, so fragments of one
            // activity get the same ShopSearchViewModel. The factory is used only when no instance
            // exists yet.
            return ViewModelProviders.of(activity, factory).get(ShopSearchViewModel.class);
        }
    }
}
