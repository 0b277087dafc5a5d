/*
 * Wires the shop details screen for Dagger by binding the concrete view model and search engine to
 * their abstract types, and by deriving further values from the ShopDetailsActivity being
 * injected. The activity is the root input: it is exposed as a FragmentActivity, supplies the deep
 * action, and supplies the shop request that gets location filters applied.
 */
package com.prilelin.features.main.shop.details.di

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.FragmentActivity
import com.prilelin.api.models.SearchFilters
import com.prilelin.api.requests.shop.ShopSearchRequest
import com.prilelin.features.main.shop.details.ShopDetailsActivity
import com.prilelin.features.main.shop.details.ShopDetailsMVVM
import com.prilelin.features.main.shop.details.ShopDetailsViewModel
import com.prilelin.features.main.shop.search.SearchEngine
import com.prilelin.features.main.shop.search.SearchEngineImpl
import com.prilelin.reusable.LocationViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class ShopDetailsModule {

  @Binds
  abstract fun bindViewModel(viewModel: ShopDetailsViewModel): ViewModel

  @Binds
  abstract fun bindSearchEngine(searchEngine: SearchEngineImpl): SearchEngine

  @Module
  companion object {

    @JvmStatic
    @Provides
    fun provideViewModel(
      factory: ViewModelProvider.Factory,
      activity: FragmentActivity
    ): ShopDetailsMVVM.ViewModel {
      // The provider keeps one instance per activity, so every injection into the same activity
      // gets the same view model; the factory is used only when none exists yet.
      return ViewModelProviders.of(activity, factory).get(
        ShopDetailsViewModel::class.java)
    }

    @JvmStatic
    @Provides
    fun provideFragmentActivity(shopDetailsActivity: ShopDetailsActivity): FragmentActivity {
      return shopDetailsActivity
    }

    @JvmStatic
    @Provides
    fun provideDeepAction(shopDetailsActivity: ShopDetailsActivity): ShopDetailsActivity.DeepAction? {
      // May be null, so consumers receive a nullable DeepAction.
      return shopDetailsActivity.deepAction
    }

    @JvmStatic
    @Provides
    fun provideShopSearchRequest(shopDetailsActivity: ShopDetailsActivity, locationManager: LocationViewModel): ShopSearchRequest {
      val req = shopDetailsActivity.shopRequest
      val dlocation = locationManager.location
      // Search within a fixed distance of the current location, if one is known
      val filters = (req?.searchFilters ?: SearchFilters()).copy(distance = 500, latLng = dlocation?.latLng)

      // With no request on the activity, a default request is used, and copy leaves the activity's
      // own request object unchanged.
      return (req ?: ShopSearchRequest())
        .copy(searchFilters = filters)
    }
  }
}
