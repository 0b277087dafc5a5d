/*
 * Builds a SellDialog for a vehicle that may be null, which ErrorTransactionDialog can use on
 * errors.
 */
package com.prilelin.features.main.shop.discover

import com.prilelin.api.models.Vehicle

object ToSellDialog : (Vehicle?) -> (ShopDiscoverMVVM.TransactionDialog.SellDialog) {
  override fun invoke(vehicle: Vehicle?) = ShopDiscoverMVVM.TransactionDialog.SellDialog(vehicle)
}
