/*
 * Holds a versioned piece of legal text, made Parcelable through PaperParcel-generated code, plus
 * a Type enum listing each kind of document with a display title.
 */
package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import paperparcel.PaperParcel

@PaperParcel
data class LegalDocument(
        val version: Int,
        val content: String
) : Parcelable {
    /**
     * Each constant states its wire string twice: SerializedName drives Gson and value feeds
     * toString, so the two must be kept equal by hand. title is the human-readable label.
     */
    enum class Type(private val value: String, val title: String) {
        @SerializedName("additional_promises")
        AdditionalPromises("additional_promises", "Additional Promises"),

        @SerializedName("arbitration_agreement")
        ArbitrationAgreement("arbitration_agreement", "Arbitration Agreement"),

        @SerializedName("electronic_records_consent")
        ElectronicRecordsConsent("electronic_records_consent", "E-Records & Consent"),

        @SerializedName("privacy_policy")
        PrivacyPolicy("privacy_policy", "Privacy Policy"),

        @SerializedName("sign_payoff")
        SignPayoff("sign_payoff", "Payoff Auth Fine Print"),

        @SerializedName("terms_of_service")
        TermsOfService("terms_of_service", "Terms of Service"),

        @SerializedName("warranty_powertrain")
        WarrantyPowertrain("warranty_powertrain", "Powertrain Warranty"),

        @SerializedName("warranty_ultimate")
        WarrantyUltimate("warranty_ultimate", "Ultimate Service Contract"),

        @SerializedName("soft_pull_consent")
        SoftPullConsent("soft_pull_consent", "Authorize Soft Credit Pull");

        /**
         * String interpolation yields the wire form: PrivacyPolicy prints as "privacy_policy", not
         * as its constant name.
         */
        override fun toString(): String = value
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelLegalDocument.writeToParcel(this, dest, flags)

    companion object {
        // @JvmField makes CREATOR a static field, as Parcelable requires.
        @JvmField
        val CREATOR: Parcelable.Creator<LegalDocument> = PaperParcelLegalDocument.CREATOR
    }
}
