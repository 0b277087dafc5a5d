package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import com.prilelin.api.adapters.gson.TodoStubTypeDeserializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import paperparcel.PaperParcel

@PaperParcel
data class TodoStub(
        @JsonAdapter(TodoStubTypeDeserializer::class)
        val type: Type,
        val status: Status
) : Parcelable {

  /**
   * Delegates to the PaperParcel helper, whose CREATOR below reads the fields back in the same
   * order they are written here.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    PaperParcelTodoStub.writeToParcel(this, dest, flags)
  }

  override fun describeContents(): Int = 0

  /**
   * value is readable text, not the JSON key; the key lives only in the SerializedName annotation
   * and is repeated by hand in getSerializedNameForType.
   */
  enum class Type(val value: String) {
    Unknown(""),
    @SerializedName("authorization")
    Authorize("Confirm the deal"),
    @SerializedName("bank_account")
    BankAccount("Bank account"),
    @SerializedName("confirm_microdeposits")
    ConfirmMicrodeposits("Micro-deposits"),
    @SerializedName("contact_lienholder")
    ContactLienholder("Lienholder info"),
    @SerializedName("driver_license")
    DriversLicense("Driver's license"),
    @SerializedName("final_checklist")
    FinalChecklist("Final Checklist"),
    @SerializedName("legal_address")
    LegalAddress("Legal address"),
    @SerializedName("lienholder_details")
    LienholderDetails("Submit Lienholder details"),
    @SerializedName("phone_number")
    PhoneNumber("Phone number"),
    @SerializedName("previous_address")
    PreviousAddress("Previous address"),
    @SerializedName("proof_of_employment")
    ProofOfEmployment("Employment and income"),
    /**
     * The wire name adds a submit_ prefix that the constant name lacks, so it cannot be derived
     * from the name.
     */
    @SerializedName("submit_proof_of_income")
    ProofOfIncome("Proof of income"),
    @SerializedName("proof_of_insurance")
    ProofOfInsurance("Proof of insurance"),
    @SerializedName("registration")
    Registration("Vehicle registration"),
    @SerializedName("review_loan_application")
    ReviewLoanApplication("Loan in review"),
    @SerializedName("seller_package")
    SellerPackage("Your Guide to Getting Paid"),
    @SerializedName("sign_loan_agreement")
    SignLoanAgreement("Loan agreement"),
    @SerializedName("sign_products_agreement")
    SignProductsAgreement("Products agreement"),
    @SerializedName("authorize_payoff")
    SignPayoffAuthorization("Payoff authorization"),
    @SerializedName("title")
    Title("Vehicle Title"),
    @SerializedName("verify_mileage")
    VerifyMileage("Vehicle mileage"),
    @SerializedName("confirm_email")
    ConfirmEmail("Verify email address"),
    @SerializedName("app_for_title")
    ApplicationForTitle("Application for title"),
    @SerializedName("verify_funds")
    VerifyFunds("Funds"),
    @SerializedName("proof_of_residence")
    ProofOfResidence("Proof of residence");

    companion object {
      /**
       * Compares against value, not the wire name: fromName("Proof of income") gives
       * ProofOfIncome, while fromName("submit_proof_of_income") throws IllegalArgumentException
       * with a message listing every value. Matching is exact and case-sensitive, and the first
       * match wins.
       */
      fun fromName(name: String): Type {
        return Type.values().firstOrNull { it.value == name } ?: throw IllegalArgumentException(
                "$name is not a valid Todo.\nOptions: ${Type.values().joinToString { it.value }}")
      }
    }
  }

  enum class Status {
    /**
     * Carries no SerializedName, so Gson's default enum mapping matches it only by the literal
     * text Unknown.
     */
    Unknown,
    @SerializedName("approved")
    Approved,
    @SerializedName("pending")
    Pending,
    @SerializedName("priority")
    Priority,
    @SerializedName("rejected")
    Rejected,
    @SerializedName("on_hold")
    Hold,
    @SerializedName("upcoming")
    Upcoming
  }


  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TodoStub> = PaperParcelTodoStub.CREATOR

    /**
     * True only for Priority status; a stub that is Pending, Upcoming or any other status is left
     * out.
     */
    val BADGE_COUNT_FILTER: (TodoStub) -> Boolean = {
      it.status == Status.Priority
    }

    /**
     * The when lists every constant and has no else branch, so adding a Type fails to compile
     * until it is mapped here. Unknown returns "unknown", a name no annotation declares, and each
     * other string must match its constant's SerializedName.
     */
    fun getSerializedNameForType(type: Type): String {
      return when (type) {
        Type.Unknown -> "unknown"
        Type.Authorize -> "authorization"
        Type.BankAccount -> "bank_account"
        Type.ConfirmMicrodeposits -> "confirm_microdeposits"
        Type.ContactLienholder -> "contact_lienholder"
        Type.DriversLicense -> "driver_license"
        Type.FinalChecklist -> "final_checklist"
        Type.LegalAddress -> "legal_address"
        Type.LienholderDetails -> "lienholder_details"
        Type.PhoneNumber -> "phone_number"
        Type.PreviousAddress -> "previous_address"
        Type.ProofOfEmployment -> "proof_of_employment"
        Type.ProofOfIncome -> "submit_proof_of_income"
        Type.ProofOfInsurance -> "proof_of_insurance"
        Type.Registration -> "registration"
        Type.ReviewLoanApplication -> "review_loan_application"
        Type.SellerPackage -> "seller_package"
        Type.SignLoanAgreement -> "sign_loan_agreement"
        Type.SignPayoffAuthorization -> "authorize_payoff"
        Type.Title -> "title"
        Type.VerifyMileage -> "verify_mileage"
        Type.ConfirmEmail -> "confirm_email"
        Type.ApplicationForTitle -> "app_for_title"
        Type.VerifyFunds -> "verify_funds"
        Type.ProofOfResidence -> "proof_of_residence"
        Type.SignProductsAgreement -> "sign_products_agreement"
      }
    }
  }
}
