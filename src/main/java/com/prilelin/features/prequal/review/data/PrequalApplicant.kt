/*
 * Turns a primary or co-applicant, plus their SSN, into ready-to-show strings: a full name, a
 * multi-line address, formatted income and US date of birth, and the normalized SSN passed through
 * SsnFormatter.mask. Both secondary constructors map the shared fields the same way. Only the
 * co-applicant constructor fills email, so a primary applicant built here always has a null email.
 */
package com.prilelin.features.prequal.review.data

import com.prilelin.features.prequal.user.info.models.CoApplicant
import com.prilelin.features.prequal.user.info.models.PrimaryApplicant
import com.prilelin.features.prequal.user.info.models.UserAddress
import com.prilelin.features.prequal.user.ssn.data.ApplicantSsn
import com.prilelin.ssn.SsnFormatter
import com.prilelin.util.DateFormatter
import com.prilelin.util.IncomeFormatter

/**
 * Every field holds already formatted text. Email defaults to null for callers that pass no value.
 */
data class PrequalApplicant(
        val name: String,
        val address: String,
        val phone: String,
        val income: String,
        val dob: String,
        val ssn: String,
        val email: String? = null
) {
    /**
     * Name joins the first and last names with one space. For example, addressLine1 "1 Main St"
     * with no second line, city "Austin", state abbreviation "TX" and zip "78701" gives "1 Main
     * St\nAustin, TX 78701".
     */
    constructor(primaryApplicant: PrimaryApplicant, ssn: ApplicantSsn) : this(
            name = "${primaryApplicant.firstName.value} ${primaryApplicant.lastName.value}",
            address = primaryApplicant.address.formatAddress(),
            phone = primaryApplicant.phoneNumber.value,
            income = IncomeFormatter.instance.format(primaryApplicant.income),
            dob = DateFormatter.formatUsDate(primaryApplicant.dob.date),
            ssn = SsnFormatter.mask(ssn.ssn.normalized)
    )

    /**
     * Matches the primary-applicant constructor field for field, and is the only constructor that
     * sets email.
     */
    constructor(coApplicant: CoApplicant, ssn: ApplicantSsn) : this(
            name = "${coApplicant.firstName.value} ${coApplicant.lastName.value}",
            address = coApplicant.address.formatAddress(),
            phone = coApplicant.phoneNumber.value,
            income = IncomeFormatter.instance.format(coApplicant.income),
            dob = DateFormatter.formatUsDate(coApplicant.dob.date),
            ssn = SsnFormatter.mask(ssn.ssn.normalized),
            email = coApplicant.email.value
    )
}

// The second address line gets its own line only when present.
private fun UserAddress.formatAddress() =
        "$addressLine1\n" +
        (addressLine2?.let { "$it\n" } ?: "") +
        "$city, ${state.abbreviatedName} $zip"
