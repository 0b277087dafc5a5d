/*
 * Formats prices in US format, plain numbers and percentages, either as strings or as HTML spans
 * with a superscript symbol. formatPercent and formatPercentHtml scale values below 1 by 100, so
 * fractions and whole percents both print as percents. formatByType picks a fixed DecimalFormat
 * pattern for each FormatType and returns an empty string for non-numbers. The object also
 * compares dotted version strings numerically and trims permission names to their last segment.
 */
package com.prilelin.util

import android.text.Html
import android.text.Spanned
import com.prilelin.common.util.HtmlConverter
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

object NumberFormatter {

    // Java and Kotlin callers reach the object through this name as well as INSTANCE.
    @JvmField
    val instance = this

    @JvmStatic
    fun formatPriceHtml(price: Int): Spanned {
        // Puts a small superscript dollar sign before the grouped number; for example, 1234 gives
        // a superscript $ followed by "1,234".
        return Html.fromHtml("<sup><small>$</small></sup>" + NumberFormat.getNumberInstance(Locale.US).format(price.toLong()))
    }

    @JvmStatic
    fun formatPrice(price: Int): String {
        return "$" + NumberFormat.getNumberInstance(Locale.US).format(price.toLong())
    }

    fun formatPriceWhole(price: Int): String {
        // The US currency format prints cents, so 1234 gives "$1,234.00", and stripping ".00"
        // leaves "$1,234".
        return NumberFormat.getCurrencyInstance(Locale.US).format(price.toLong()).replace(".00", "")
    }

    fun formatAmount(amount: Int): String = formatPriceWhole(amount)

    fun formatApr(apr: Double): String = formatPercent(apr)

    fun formatCurrency(price: Double): String {
        return NumberFormat.getCurrencyInstance(Locale.US).format(price)
    }

    @JvmStatic
    fun formatNumber(number: Int): String {
        return NumberFormat.getNumberInstance(Locale.US).format(number.toLong())
    }

    fun formatPercentHtml(percent: Double, htmlSpanConverter: HtmlConverter): Spanned {
        val percentTemp = if (percent < 1) percent * 100 else percent
        return htmlSpanConverter.toSpanned(DecimalFormat("#.##").format(percentTemp) + "<sup><small>%</small></sup>")
    }

    fun formatNullablePercent(percent: Float?): String {
        return formatPercent(percent?.toDouble() ?: 0.0)
    }

    fun formatPercent(percent: Double): String {
        // Values under 1, including negatives, are treated as fractions: 0.075 becomes 7.5 and
        // prints "7.5%", while 5.0 is left as is and prints "5%". At most two decimals are kept.
        val percentTemp = if (percent < 1) percent * 100 else percent
        return DecimalFormat("#.##'%'").format(percentTemp)
    }

    @JvmStatic
    fun compareVersions(version1: String, version2: String): Int {
        // Segments are compared as integers, so "1.2.10" is greater than "1.2.9". A shared prefix
        // loses to the longer string, so "1.2" is less than "1.2.0". A differing segment that is
        // not numeric makes Integer.valueOf throw.
        val version1Segments = Regex("\\.").split(version1)
        val version2Segments = Regex("\\.").split(version2)

        var i = 0
        // set index to first non-equal ordinal or length of shortest version string
        while (i < version1Segments.size && i < version2Segments.size && version1Segments[i] == version2Segments[i]) {
            i++
        }
        // compare first non-equal ordinal number
        return if (i < version1Segments.size && i < version2Segments.size) {
            val diff = Integer.valueOf(version1Segments[i]).compareTo(Integer.valueOf(version2Segments[i]))
            Integer.signum(diff)
        } else {
            // the strings are equal or one string is a substring of the other
            // e.g. "1.2.3" = "1.2.3" or "1.2.3" < "1.2.3.4"
            Integer.signum(version1Segments.size - version2Segments.size)
        }
    }

    /**
     * With no dot, lastIndexOf gives -1 and the whole string is kept; "android.permission.CAMERA"
     * becomes "CAMERA".
     */
    private fun String.substringAfterLastDot(): String =
        substring(lastIndexOf('.') + 1)

    @JvmStatic
    fun toPermissionNames(permissions: List<String>): List<String> =
        permissions.map { it.substringAfterLastDot() }

    enum class FormatType(val selectionOffset: Int) {
        Currency(0), Percent(1), Months(7)
    }

    fun <T> formatByType(value: T, numberFormat: FormatType): String {
        return when (numberFormat) {
            FormatType.Currency -> formatCurrencyValue(value)
            FormatType.Percent -> formatPercentValue(value)
            FormatType.Months -> formatMonthsValue(value)
        }
    }

    fun <T> formatCurrencyValue(value: T): String =
        if (value !is Number) "" else DecimalFormat("'$'###,###.##").format(value)

    /**
     * Unlike formatPercent, this does not scale fractions, so 7.25 prints "7.25%".
     */
    private fun <T> formatPercentValue(value: T): String =
        if (value !is Number) "" else DecimalFormat("##.##'%'").format(value)

    private fun <T> formatMonthsValue(value: T): String =
        if (value !is Number) "" else DecimalFormat("#' months'").format(value)

}
