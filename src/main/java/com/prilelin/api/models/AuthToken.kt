/*
 * Holds an access token and refresh token with their expiry and creation time, made Parcelable
 * through the PaperParcel-generated PaperParcelAuthToken helper.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable

import paperparcel.PaperParcel

@PaperParcel
data class AuthToken(
  val accessToken: String,
  val refreshToken: String,
  val expiresIn: Long,
  val createdAt: String
) : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelAuthToken.writeToParcel(this, dest, flags)

  override fun describeContents(): Int = 0

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<AuthToken> = PaperParcelAuthToken.CREATOR
  }
}
