package com.prilelin.ssn

object SsnFormatter {

    private val formattedSsnPattern = "\\d{3}-\\d{2}-\\d{4}".toRegex()
    private val unformattedSsnPattern = "\\d{9}".toRegex()
    private val anySsnPattern = "\\d{3}-\\d{2}-\\d{4}|\\d{9}".toRegex()
    private val nonDigitPattern = "\\D".toRegex()
    /**
     * Matches the empty string, every prefix of the hyphenated form, and nine bare digits.
     */
    private val partialSsnPattern = "(^$)|(\\d{1,3})|(\\d{3}-?)|(\\d{3}-\\d{1,2})|(\\d{3}-\\d{2}-?)|(\\d{3}-\\d{2}-\\d{1,4})|(\\d{9})"
            .toRegex()

    fun isValidSsn(ssn: CharSequence): Boolean = anySsnPattern.matches(ssn)

    fun isFormattedSsn(ssn: CharSequence): Boolean = formattedSsnPattern.matches(ssn)

    fun isUnformattedSsn(ssn: CharSequence): Boolean = unformattedSsnPattern.matches(ssn)

    /**
     * @return The [ssn] formatted with hyphens.
     *
     * @throws IllegalArgumentException If the [ssn] is not a valid SSN.
     * @see SsnFormatter.isValidSsn
     */
    fun format(ssn: CharSequence): CharSequence {
        require(isValidSsn(ssn))
        if (!isFormattedSsn(ssn)) {
            // Unhyphenated nine digits, e.g. "123456789" becomes "123-45-6789".
            return ssn.substring(0, 3) + '-' + ssn.substring(3, 5) + '-' + ssn.substring(5, 9)
        }
        return ssn
    }

    /**
     * @return The normalized representation of the [ssn] if the [ssn] is a valid SSN.
     *
     * @throws IllegalArgumentException If the [ssn] is not a valid SSN.
     * @see SsnFormatter.isValidSsn
     */
    fun normalize(ssn: CharSequence): CharSequence {
        require(isValidSsn(ssn))
        if (isUnformattedSsn(ssn)) {
            return ssn
        }
        // A valid SSN that is not nine bare digits is the hyphenated form, so only the hyphens are
        // removed.
        return nonDigitPattern.replace(ssn, "")
    }

    /**
     * @return The formatted [ssn] with hyphens.
     *
     * It takes an [ssn] that may have any input and produces the progressively formatted [ssn].
     */
    fun formatPartial(ssn: String): String {
        // Drops every non-digit first. "1234" gives "123-4", "123456" gives "123-45-6", and more
        // than nine digits come back bare.
        val tax = nonDigitPattern.replace(ssn, "")
        return when (tax.length) {
            in 4..5 -> "${tax.substring(0, 3)}-${tax.substring(3)}"
            in 6..9 -> "${tax.substring(0, 3)}-${tax.substring(3, 5)}-${tax.substring(5)}"
            else -> tax
        }
    }

    /**
     * @return The mask of the given [ssn].
     *
     * Mask takes a [ssn] and keeps only its last four digits behind a fixed "***-**-" prefix.
     */
    fun mask(ssn: String): String {
        // Fewer than four digits give a shorter suffix, e.g. "12" gives "***-**-12".
        val tax = nonDigitPattern.replace(ssn, "").takeLast(4)
        return "***-**-$tax"
    }
}
