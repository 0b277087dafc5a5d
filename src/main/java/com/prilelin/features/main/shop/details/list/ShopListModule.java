/*
 * Declares the dependency bindings for the shop list. It maps ShopListViewModel to the ViewModel
 * type and declares the fragment to inject. It supplies the screen's view model by fetching it
 * from the activity's ViewModelProviders store, using the factory it is given.
 */
package com.prilelin.features.main.shop.details.list;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ShopListModule {
  public static final Companion Companion = new Companion(null);

  public static final ShopListMVVM.ViewModel provideViewModel(FragmentActivity activity,
      ViewModelProvider.Factory factory) {
    // The static entry forwards to the companion singleton, so both paths share one
    // implementation.
    return Companion.provideViewModel(activity, factory);
  }

  public abstract ViewModel bindViewModel(ShopListViewModel shopListViewModel);

  public abstract ShopListFragment provideShopListFragment();

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final ShopListMVVM.ViewModel provideViewModel(FragmentActivity activity,
        ViewModelProvider.Factory factory) {
      // The store is scoped to the activity, so later calls for the same activity return the same
      // ShopListViewModel.
      ViewModel viewModel = ViewModelProviders.of(activity, factory).get(ShopListViewModel.class);
      // The cast throws ClassCastException if the stored object does not implement
      // ShopListMVVM.ViewModel.
      return (ShopListMVVM.ViewModel) viewModel;
    }
  }
}
