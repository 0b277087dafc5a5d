package com.prilelin.features.main.shop.discover

import com.jakewharton.b.c_2

class DialogForwarderThird(private val transactionDialogRelay: c_2<ShopDiscoverMVVM.TransactionDialog>) :
    (ShopDiscoverMVVM.TransactionDialog) -> Unit {
  /**
   * Same behavior as DialogForwarderFirst: each dialog goes straight into the given relay.
   */
  override fun invoke(dialog: ShopDiscoverMVVM.TransactionDialog) = transactionDialogRelay.call(dialog)
}
