/*
 * Maps any Throwable to an empty Option of BuyingPower. It uses the io.reactivex Function type
 * rather than rx Func1.
 */
package com.prilelin.features.main.shop.discover

import arrow.core.Option
import com.prilelin.api.models.BuyingPower
import io.reactivex.functions.Function

object NoBuyingPowerLocation : Function<Throwable, Option<BuyingPower>> {
  override fun apply(it: Throwable) = Option.empty<BuyingPower>()
}
