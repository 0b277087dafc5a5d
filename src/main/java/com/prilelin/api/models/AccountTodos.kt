/*
 * Holds two lists of Verification items, verifications and elective. PaperParcelAccountTodos
 * writes and reads both lists when this value is passed in a Parcel.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

@PaperParcel
data class AccountTodos(
    val verifications: List<Verification>,
    val elective: List<Verification>
) : Parcelable {
    companion object {
        @Transient @JvmField final val CREATOR = PaperParcelAccountTodos.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelAccountTodos.writeToParcel(this, dest, flags)
    override fun describeContents(): Int = 0

}
