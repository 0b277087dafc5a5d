/*
 * Holds one immutable snapshot of the shop list screen: the listings plus sort, filter, result
 * count and paging flags.
 */
package com.prilelin.features.main.shop.details.list

import com.prilelin.features.main.shop.ShopListingModel
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerStates

data class ShopListContent constructor(
  private val items: List<ShopListingModel>,
  val filtersActive: Int = 0,
  val isSortActive: Boolean = false,
  val resultCount: Int = 0,
  val isSortAndFilterEnabled: Boolean = true,
  val isPaging: Boolean = false
): RefreshRecyclerStates.ItemsContainer<ShopListingModel> {
  override fun getItems() = items
}
