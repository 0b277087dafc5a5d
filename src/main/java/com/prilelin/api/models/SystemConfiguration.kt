/*
 * Holds a URL string, separate lists of states active for buying, selling and refinancing, an
 * optional average monthly savings figure and optional feature flags, and passes them through
 * Android Parcels via PaperParcel.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
data class SystemConfiguration(
    val recognizeUrl: String,
    val buyActiveStates: List<State>,
    val sellActiveStates: List<State>,
    val refiActiveStates: List<State>,
    val avgRefiMonthlySavings: Int? = null,
    val featureFlags: List<String>?
) : Parcelable {
  // Full names of every state active for buying, selling or refinancing, without repeats
  val fullyTransactionalStates: List<String>
    get() = (buyActiveStates.map { it.fullName } + sellActiveStates.map { it.fullName } + refiActiveStates.map { it.fullName
    }).distinct()

  /**
   * Writing here and reading through CREATOR both use the same PaperParcel helper, which keeps the
   * field order matched.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    PaperParcelSystemConfiguration.writeToParcel(this, dest, flags)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SystemConfiguration> = PaperParcelSystemConfiguration.CREATOR
  }
}
