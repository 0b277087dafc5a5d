/*
 * Builds a RefiDialog for a vehicle that may be null, matching the function type that
 * ErrorTransactionDialog expects.
 */
package com.prilelin.features.main.shop.discover

import com.prilelin.api.models.Vehicle

object ToRefiDialog : (Vehicle?) -> (ShopDiscoverMVVM.TransactionDialog.RefiDialog) {
  override fun invoke(vehicle: Vehicle?) = ShopDiscoverMVVM.TransactionDialog.RefiDialog(vehicle)
}
