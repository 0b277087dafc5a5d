/*
 * Models one income entry that Gson reads from JSON: its start date, amount, payment frequency and
 * source. The enum constants are bound to snake_case strings.
 */
package com.prilelin.api.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Income(
        @SerializedName("start_date")
        val startDate: Date,

        val amount: Double,
        val frequency: Frequency,
        val source: IncomeType
) {
    enum class Frequency {
        @SerializedName("monthly")
        Monthly,

        @SerializedName("annual")
        Annual
    }

    enum class IncomeType {
        @SerializedName("alimony")
        Alimony,

        @SerializedName("child_support")
        ChildSupport,

        @SerializedName("disability")
        Disability,

        @SerializedName("military")
        Military,

        @SerializedName("pension")
        Pension,

        @SerializedName("rental")
        Rental,

        @SerializedName("social_security")
        SocialSecurity,

        /**
         * Other has no SerializedName, so Gson matches it only by its constant name "Other".
         */
        Other
    }
}
