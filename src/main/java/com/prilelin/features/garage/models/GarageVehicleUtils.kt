package com.prilelin.features.garage.models

import com.prilelin.api.models.GarageVehicle
import com.prilelin.common.util.number.NumbersKt.formatCompact
import com.prilelin.common.util.number.NumbersKt.formatWithCommas

/**
 * Converts [GarageVehicle] to [GarageListItem.Vehicle] for list views
 */
fun GarageVehicle.toGarageListItem(): GarageListItem {
    return GarageListItem.Vehicle(
        vehicleId = this.vehicleId,
        listingId = this.activeListingId,
        refiId = this.activeRefiId,
        yearMakeModel = this.getYearMakeModel(),
        series = this.series,
        price = this.getFormattedPrice(),
        imageUrl = this.displayImage?.pathSmall,
        category = this.category,
        mileage = this.getFormattedMileage(),
        refinanceable = this.refinanceable ?: false
    )
}

/**
 * Get formatted price string for display
 */
fun GarageVehicle.getFormattedPrice(): String {
    // Asking price wins. Estimated value is used only when askingPrice is null.
    val price = askingPrice ?: estimatedValue
    var priceStr = "$${formatWithCommas(price.toInt())}"
    
    // The monthly part is added only when a payment estimate exists, e.g. "$10,000 or $250 / mo".
    estimatedMonthlyPayment?.let { payment ->
        priceStr += " or $${formatWithCommas(payment)} / mo"
    }
    
    return priceStr
}

/**
 * Get formatted mileage string for display, with a "K" suffix from 1000 miles up
 */
fun GarageVehicle.getFormattedMileage(): String {
    val formatted = formatCompact(mileage)
    // The "K" suffix is added only from 1000 miles up. Below that, no suffix is added.
    return if (mileage >= 1000) "${formatted}K mi" else "$formatted mi"
}

/**
 * Get year make model string for display (e.g., "2017 Ford F-150")
 */
fun GarageVehicle.getYearMakeModel(): String {
    val yearStr = if (year > 0) "$year" else ""
    // trim drops the leading space when year is not positive, e.g. year 0 gives "Ford F-150".
    return "$yearStr $make $model".trim()
}

/**
 * Get year string (e.g., "2017" or empty if 0)
 */
fun GarageVehicle.getYearString(): String {
    return if (year > 0) "$year" else ""
}

/**
 * Get make and model string (e.g., "Ford F-150")
 */
fun GarageVehicle.getMakeAndModel(): String {
    return "$make $model"
}
