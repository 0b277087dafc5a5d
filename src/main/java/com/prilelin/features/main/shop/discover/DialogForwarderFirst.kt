/*
 * Forwards each transaction dialog it is invoked with to the relay given at construction.
 */
package com.prilelin.features.main.shop.discover

import com.jakewharton.rxrelay.PublishRelay

class DialogForwarderFirst(private val transactionDialogRelay: PublishRelay<ShopDiscoverMVVM.TransactionDialog>) :
    (ShopDiscoverMVVM.TransactionDialog) -> Unit {
  /**
   * PublishRelay.call emits only to current subscribers and does not buffer the value for later
   * ones.
   */
  override fun invoke(dialog: ShopDiscoverMVVM.TransactionDialog) = transactionDialogRelay.call(dialog)
}
