/*
 * Extension functions that turn a Vehicle2 into display strings for its name, mileage and price.
 * Each returns an empty string rather than null when the needed data is missing.
 */
package com.prilelin.mycars.format

import com.prilelin.common.util.number.NumbersKt.formatWithCommas
import com.prilelin.repos.mycars.MyCars.Vehicle2

fun Vehicle2.formatName(): String =
    "${year} ${make} ${model}".trim()

fun Vehicle2.formatMileage(): String =
    miles?.let { miles ->
        "${trim ?: ""} ${formatWithCommas(miles)} mi".trim()
    } ?: ""

fun Vehicle2.formatPrice(): String {
    // A price shows only for a listed vehicle with an asking price; the monthly payment is
    // appended only when an estimate exists.
    return if (listingId != null && askingPrice != null) {
        var priceString = "$" + formatWithCommas(askingPrice!!)
        estimatedMonthlyPayment?.let { estimated ->
            priceString += " or $" + formatWithCommas(estimated) + " / mo"
        }
        priceString
    } else {
        ""
    }
}
