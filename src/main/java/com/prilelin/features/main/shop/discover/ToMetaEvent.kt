/*
 * Wraps search metadata in a Meta event, so it can travel in the same LoadListingsEvent stream as
 * the listing events.
 */
package com.prilelin.features.main.shop.discover

import com.prilelin.api.models.SearchMeta
import rx.functions.Func1

object ToMetaEvent : Func1<SearchMeta, ShopDiscoverViewModel.LoadListingsEvent> {
  override fun call(searchMeta: SearchMeta): ShopDiscoverViewModel.LoadListingsEvent {
    return ShopDiscoverViewModel.LoadListingsEvent.Meta(searchMeta)
  }

}
