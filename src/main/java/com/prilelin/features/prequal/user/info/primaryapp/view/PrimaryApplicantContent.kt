/*
 * Holds the primary applicant screen state as nested data classes: entered values, per-field error
 * flags, which identity fields are editable, and whether a submit is in progress.
 */
package com.prilelin.features.prequal.user.info.primaryapp.view

import com.prilelin.features.prequal.user.info.addressinput.AddressForm
import com.prilelin.features.prequal.user.info.models.IncomeForm

data class PrimaryApplicantContent(
    val inputs: Inputs,
    val errors: Errors,
    val editableFields: EditableFields,
    val isSubmitting: Boolean
) {
    /**
     * Only these four fields carry an editability flag, and none has a default, so each must be
     * set explicitly.
     */
    data class EditableFields(
        val legalFirstName: Boolean,
        val legalLastName: Boolean,
        val dob: Boolean,
        val phone: Boolean
    )

    /**
     * Income, phone number and date of birth have no defaults, so every Inputs must supply them.
     */
    data class Inputs(
        val legalFirstName: String = "",
        val legalLastName: String = "",
        val addressForm: AddressForm = AddressForm(),
        val monthlyHousingExpense: String = "",
        val incomeForm: IncomeForm,
        val phoneNumber: String,
        val dob: String
    )

    /**
     * All flags default to false, so Errors() starts with no field marked invalid.
     */
    data class Errors(
        val legalFirstName: Boolean = false,
        val legalLastName: Boolean = false,
        val phoneNumber: Boolean = false,
        val income: Boolean = false,
        val dob: Boolean = false,
        val apiValidation: Boolean = false,
        val apiValidationText: String = ""
    )
}
