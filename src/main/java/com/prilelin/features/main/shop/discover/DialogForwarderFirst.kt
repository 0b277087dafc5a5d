package com.prilelin.features.main.shop.discover

import com.jakewharton.b.c_2

class DialogForwarderFirst(private val transactionDialogRelay: c_2<ShopDiscoverMVVM.TransactionDialog>) :
    (ShopDiscoverMVVM.TransactionDialog) -> Unit {
  /**
   * Pushes each dialog into the relay given at construction, one call per dialog.
   */
  override fun invoke(dialog: ShopDiscoverMVVM.TransactionDialog) = transactionDialogRelay.call(dialog)
}
