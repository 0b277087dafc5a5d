/*
 * Records one employment's pay amount and frequency, occupation, employer details and dates, with
 * JSON keys fixed by SerializedName so Gson reads snake_case fields.
 */
package com.prilelin.api.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Employment(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("frequency")
    val frequency: Frequency,
    @SerializedName("occupation")
    val occupation: String,
    @SerializedName("employer_name")
    val employerName: String,
    @SerializedName("employer_phone_number")
    val employerPhoneNumber: String,
    @SerializedName("start_date")
    val startDate: Date,
    @SerializedName("end_date")
    val endDate: Date?,
    val updatedAt: Date? = null) {

  /**
   * Gson maps the JSON strings annual and monthly onto these constants.
   */
  enum class Frequency {
    @SerializedName("annual") Annual,
    @SerializedName("monthly") Monthly
  }
}
