package com.prilelin.common.format

import com.prilelin.common.util.RegexHolder

object PhoneNumberFormatter {

    private val DIGITS_REGEX = Regex("(\\d{10}|\\d{11})")

    /**
     * Matches an optional one-digit country code (optionally with '+'), e.g. "+1 (555) 123-4567"
     * or "(555)123-4567".
     */
    private val FORMATTED_PHONE_REGEX = Regex("(((\\+\\d)|(\\d))(-|\\s)?)?\\(\\d{3}\\)(-|\\s)?\\d{3}-\\d{4}")

    // ( regex or'd together )
    private val ANY_PHONE_REGEX = Regex("((((\\+\\d)|(\\d))(-|\\s)?)?\\(\\d{3}\\)(-|\\s)?\\d{3}-\\d{4})|(\\d{10}|\\d{11})")

    private val INVALID_CHARS_REGEX = Regex("[^\\-\\s()+\\d]") // any character other than '-', whitespace, '(', ')', '+' or a digit

    /**
     * Returns whether an input sequence is a valid phone number.
     * Accepted formats are formatted phone #'s: [FORMATTED_PHONE_REGEX] and [DIGITS_REGEX]
     */
    fun isValidPhone(input: CharSequence)
            = ANY_PHONE_REGEX.matches(input)


    /**
     * Returns true if [input] has all valid
     * characters for an input phone number
     */
    fun hasOnlyPhoneChars(input: CharSequence)
        = !INVALID_CHARS_REGEX.containsMatchIn(input)


    /**
     * Formats raw phone number containing only digits, spaces and '-' to have '(', ')' as needed
     */
    fun formatPhone(input: CharSequence): String {
        // Strips everything but digits first, so partly formatted input is rebuilt from scratch,
        // e.g. "(555) 123-4" -> "5551234" -> "555-1234".
        var numbers = RegexHolder.instance.getNonDigitRegex().replace(input, "")

        when (numbers.length) {
            // Lengths 0, 2 and 3 fall to the else branch and come back unchanged, with 0 giving
            // "".
            1 -> return numbers
            in 4..7 -> {
                val first3 = numbers.slice(0..2)
                val rest = numbers.substring(3)
                numbers = "$first3-$rest"
            }
            in 8..10 -> {
                // Eight digits "55512345" -> "(555) 123-45".
                val first3 = numbers.slice(0..2)
                val next3 = numbers.slice(3..5)
                val rest = numbers.substring(6)
                numbers = "($first3) $next3-$rest"
            }
            in 11..11 -> {
                // "15551234567" -> "+1 (555) 123-4567".
                val countryCode = numbers.slice(0..0)
                val areaCode = numbers.slice(1..3)
                val exchange = numbers.slice(4..6)
                val rest = numbers.substring(7)
                numbers = "+$countryCode ($areaCode) $exchange-$rest"
            }
            else -> {
                // Twelve or more digits keep only the first 10, with no formatting.
                val end = Math.min(numbers.length - 1, 9) // cap this at 10 digits
                numbers = numbers.slice(0..end)
            }
        }

        return numbers
    }

    fun normalizePhone(input: CharSequence): CharSequence {
        // Throws IllegalArgumentException if any character other than a digit, '-', whitespace,
        // '(', ')' or '+' is present.
        require(hasOnlyPhoneChars(input))

        return RegexHolder.instance.getNonDigitRegex().replace(input, "")
    }

}
