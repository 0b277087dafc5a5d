package com.prilelin.common.format

import java.text.DecimalFormat

object CurrencyFormatter {

    /**
     * Comma grouping with no decimal part, e.g. 1234567 -> "1,234,567".
     */
    private val FORMATTER = DecimalFormat("###,###,###,###,###,###,###")
    private val NON_NUMERIC_REGEX = Regex("[^0-9.]")


    /**
     * Formats [text] as a dollar amount with at most two decimal places
     */
    fun formatCurrency(text: String): String {
        if (text.isBlank() || text == "$") return ""

        // Drops "$" and commas from already formatted text, so the result can be formatted again
        // as the user types.
        val noNonNumerics = text.replace(NON_NUMERIC_REGEX, "")
        if (noNonNumerics.isEmpty()) return ""

        // Everything after the first '.', e.g. "12.345" gives "345".
        var cents = noNonNumerics.substringAfter('.', "")
        // if nothing precedes the decimal, populate whole dollars with 0
        // else just take whatever is to the left of the decimal (or whole text if no decimal)
        val wholeDollars = noNonNumerics.substringBefore('.', noNonNumerics).let {
            // ".5" becomes "$0.5" instead of "$.5".
            if (it.isEmpty() && noNonNumerics.contains('.')) "0" else it
        }

        val formattedWholeDollars = formatWholeDollars(wholeDollars)

        val formattedString = when {
            cents.isEmpty() -> {
                // "1234." -> "$1,234.".
                if (noNonNumerics.contains('.')) {
                    // keep a trailing decimal that has no cents yet
                    "$$formattedWholeDollars."
                } else {
                    "$$formattedWholeDollars"
                }
            }
            else -> {
                // Cents are truncated, not rounded: "345" -> "34".
                if (cents.length > 2) {
                    // keep only the first two digits of the cents
                    cents = cents.substring(0, 2)
                }

                "$$formattedWholeDollars.$cents"
            }
        }

        return formattedString
    }

    /**
     * Formats [wholeDollars] as a whole number with commas
     */
    private fun formatWholeDollars(wholeDollars: String): String {
        return FORMATTER.format(wholeDollars.toDouble())
    }

    /**
     * Strips every character that is not a digit or '.'
     */
    fun stripNonNumeric(text: String) = text.replace(NON_NUMERIC_REGEX, "")
}
