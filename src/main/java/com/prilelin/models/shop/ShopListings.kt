package com.prilelin.models.shop

import com.prilelin.api.models.ShopListing
import com.prilelin.util.NumberFormatter

/**
 * Miles with grouping and a suffix, e.g. "12,500 mi".
 */
fun ShopListing.formatMilesSuffix(): String = NumberFormatter.formatNumber(miles) + " mi"

/**
 * HTML text: the whole-dollar asking price, then the estimated monthly payment when there is one,
 * in the given colour (hex digits without '#').
 */
fun ShopListing.formatAskingPrice(colorHex: String): String {
    val price = NumberFormatter.formatPriceWhole(askingPrice.toInt())
    val monthly = estimatedMonthlyPayment ?: return price
    return "$price <font color=\"#$colorHex\">${NumberFormatter.formatPriceWhole(monthly.toInt())}/mo</font>"
}
