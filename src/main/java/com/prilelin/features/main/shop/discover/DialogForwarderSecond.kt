/*
 * Forwards each transaction dialog to the injected relay; the body matches DialogForwarderFirst.
 */
package com.prilelin.features.main.shop.discover

import com.jakewharton.rxrelay.PublishRelay

class DialogForwarderSecond(private val transactionDialogRelay: PublishRelay<ShopDiscoverMVVM.TransactionDialog>) :
    (ShopDiscoverMVVM.TransactionDialog) -> Unit {
  /**
   * Values reach only subscribers attached at call time, since a PublishRelay keeps no history.
   */
  override fun invoke(dialog: ShopDiscoverMVVM.TransactionDialog) = transactionDialogRelay.call(dialog)
}
