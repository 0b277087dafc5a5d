/*
 * Builds a transaction dialog from a non-null vehicle through the supplied function.
 * ErrorTransactionDialog covers the null case.
 */
package com.prilelin.features.main.shop.discover

import com.prilelin.api.models.Vehicle
import rx.functions.Func1

class TransactionDialogMapper(private val dialog: (Vehicle) -> ShopDiscoverMVVM.TransactionDialog) : Func1<Vehicle, ShopDiscoverMVVM.TransactionDialog> {
  override fun call(vehicle: Vehicle) = dialog.invoke(vehicle)
}
