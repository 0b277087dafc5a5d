package com.prilelin.features.main.shop.discover

import arrow.core.Option
import arrow.core.Tuple2

import com.prilelin.api.models.BuyingPower
import com.prilelin.reusable.LocationData
import com.prilelin.util.OptionalUtils

import io.reactivex.functions.Function

/**
 * Puts the [buyingPowerOption] and the [locationData] into a [Tuple2]
 * with the latter being in the left-position.
 */
internal class LocationWithBuyingPower(
        private val locationData: LocationData) :
        Function<Option<BuyingPower>, Tuple2<LocationData, BuyingPower>> {

    override fun apply(buyingPowerOption: Option<BuyingPower>): Tuple2<LocationData, BuyingPower> {
        // The tuple holds a plain BuyingPower, so getOrThrow must resolve the option before the
        // tuple is built. Location stays in the left position.
        return Tuple2(locationData, OptionalUtils.getOrThrow(buyingPowerOption))
    }
}
