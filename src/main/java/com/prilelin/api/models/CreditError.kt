/*
 * Holds a credit failure read from JSON, where Gson fills message and location from error_msg_user
 * and error_location; parceling goes through PaperParcelCreditError both ways.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import paperparcel.PaperParcel

@PaperParcel
data class CreditError(
    val errorType: Type?,
    @SerializedName("error_msg_user") val message: String,
    @SerializedName("error_location") val location: String? = null
) : Parcelable {
  /**
   * Each constant matches one JSON string through its SerializedName; Gson leaves errorType null
   * for a string matching none of them.
   */
  enum class Type {
    @SerializedName("no_file") NoFileFound,
    @SerializedName("experian_error") ExperianError,
    @SerializedName("auth_error") AuthenticationError
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    PaperParcelCreditError.writeToParcel(this, dest, flags)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<CreditError> = PaperParcelCreditError.CREATOR
  }
}
