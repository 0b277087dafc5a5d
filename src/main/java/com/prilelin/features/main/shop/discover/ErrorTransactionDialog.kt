/*
 * Turns any error into the dialog that the wrapped function builds for a null vehicle, and drops
 * the Throwable itself.
 */
package com.prilelin.features.main.shop.discover

import com.prilelin.api.models.Vehicle
import rx.functions.Func1

class ErrorTransactionDialog(private val dialog: (Vehicle?) -> ShopDiscoverMVVM.TransactionDialog) : Func1<Throwable, ShopDiscoverMVVM.TransactionDialog> {
  override fun call(exception: Throwable) = dialog.invoke(null)
}
