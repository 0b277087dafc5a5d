/*
 * Holds a license barcode with first and last name; equality compares all three.
 */
package com.prilelin.api.models

data class LicenseData(
        val barcode: String,
        val firstName: String,
        val lastName: String
)
