package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import paperparcel.PaperParcel

/**
 * Represents a promotion, such as a trial Carfax report.
 */
@PaperParcel data class Promotion(
    /**
     * [Promotion] identifer
     */
    val id: Int,
    /**
     * Promotion type
     */
    @SerializedName("promo_type") val type: Type = Type.Unknown,

    val status: Status = Status.Unknown,

    val canActivate: Boolean? = null,

    val visible: Boolean? = null,

    /**
     * Expiration date, if any.
     */
    val expiresAt: Date? = null

) : Parcelable {
    
    /**
     * Return `true` if the promotion is up for grabs
     */
    val isAvailable get() = when (status as Status?) {
            // The status decides first; only Activated, Unknown and a status Gson left null fall
            // back to the flags, where null counts as false. Example: status Unknown, canActivate
            // null, visible true gives true.
            Status.Available,
            Status.Checking -> true
            Status.Unavailable,
            Status.Expired -> false
            else -> canActivate == true || visible == true
        }

    enum class Type {
        @SerializedName("info") Info,
        @SerializedName("health_report") Carfax,
        @SerializedName("satellite_radio_trial") Radio,
        @SerializedName("") Unknown
    }

    /**
     * Gson maps an unlisted status string to null rather than Unknown.
     */
    enum class Status {
        /**
         * The promotion status is being checked
         */
        @SerializedName("checking") Checking,
        /**
         * The promotion is available
         */
        @SerializedName("available") Available,
        /**
         * The promotion is unavailable
         */
        @SerializedName("unavailable") Unavailable,
        /**
         * The promotion has been activated
         */
        @SerializedName("activated") Activated,
        /**
         * The promotion has expired
         */
        @SerializedName("expired") Expired,
        /**
         * Unknown status
         */
        @SerializedName("") Unknown
    }

    companion object {
        /**
         * Only the Android framework reads CREATOR, by reflection, so it looks unused to the
         * compiler.
         */
        @Suppress("unused")
        @JvmField val CREATOR = PaperParcelPromotion.CREATOR
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelPromotion.writeToParcel(this, dest, flags)
    }

}
