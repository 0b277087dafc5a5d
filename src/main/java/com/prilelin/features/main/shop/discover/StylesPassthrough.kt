/*
 * Passes a Styles event through unchanged, typed as its LoadListingsEvent supertype.
 */
package com.prilelin.features.main.shop.discover

import rx.functions.Func1

object StylesPassthrough : Func1<ShopDiscoverViewModel.LoadListingsEvent.Styles,
    ShopDiscoverViewModel.LoadListingsEvent> {
  /**
   * A null argument makes the cast to the non-null type throw.
   */
  override fun call(styles: ShopDiscoverViewModel.LoadListingsEvent.Styles?) = styles as ShopDiscoverViewModel.LoadListingsEvent

}
