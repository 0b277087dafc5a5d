package com.prilelin.api.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import paperparcel.PaperParcel

/**
 * An offer regarding a specific listing.
 */
@PaperParcel
data class Offer(
  /**
   * The id field.
   */
  val id: Int,

  /**
   * The listing_id field.
   */
  val listingId: Int,

  /**
   * The status field.
   */
  val status: OfferStatus,

  /**
   * The buyer_user field.
   */
  val buyerUser: User,

  /**
   * The seller_user field.
   */
  val sellerUser: User,

  /**
   * The buyer_details field.
   */
  val buyerDetails: BuyerDetails?,

  /**
   * The amount field.
   */
  val amount: Double?,

  /**
   * The created_at field.
   */
  val createdAt: Date,

  /**
   * The expiration_at field.
   */
  val expirationAt: Date? = null
) : Parcelable {

  /**
   * An Offer-specific User model, for sender & receiver.
   */
  @PaperParcel
  data class User(
    /**
     * The user id.
     */
    val id: Int,

    /**
     * The user's abbreviated name.
     */
    val abbreviatedName: String,

    /**
     * The user's initials.
     */
    val initials: String,

    /**
     * The user's profile image url, if there is one.
     * Ex. "https://<bucket>.s3.amazonaws.com/<bucket_path>"
     */
    val profileImageUrl: String?,

    /**
     * Is this user verified?
     */
    val verified: Boolean
  ) : Parcelable {

    // No-arg constructor with placeholder values.
    @Suppress("unused")
    internal constructor() : this(
        id = 0, abbreviatedName = "", initials = "",
        profileImageUrl = "", verified = true)

    override fun writeToParcel(dest: Parcel, flags: Int) {
      PaperParcelOffer_User.writeToParcel(this, dest, flags)
    }

    override fun describeContents() = 0

    companion object {
      /**
       * The nested class needs its own static CREATOR, for the same reason as Offer.CREATOR.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<User> = PaperParcelOffer_User.CREATOR
    }
  }

  /**
   * Financing and payment terms the buyer attached. isFinanced depends only on loanId being
   * non-null. Fees and products are never null, only empty.
   */
  @PaperParcel
  data class BuyerDetails(
    /**
     * The id of the loan associated with this offer (if any).
     */
    val loanId: Int?,

    /**
     * The transaction type.
     */
    val transactionType: OfferTransactionType,

    /**
     * Annual percentage rate (if any).
     */
    val apr: Double?,

    /**
     * Interest rate (if any).
     */
    val interestRate: Double?,

    /**
     * Calculated payment amount (if any).
     */
    val calculatedPayment: Double?,

    /**
     * Down payment, if any.
     */
    val down: Int?,

    /**
     * Payment, if any.
     */
    val payment: Int?,

    /**
     * Loan term length, if any.
     */
    val term: Int?,

    /**
     * Buyer fees for this offer (if any).
     */
    val fees: List<Fee>,

    /**
     * Products for this offer (if any).
     */
    val products: List<Product>,

    /**
     * Total amount.
     */
    val totalAmount: Double?,

    /**
     * Whether a hard pull is authorized.
     */
    val authorizeHardPull: Boolean
  ) : Parcelable {

    // No-arg constructor with placeholder values.
    @Suppress("unused")
    internal constructor() : this(
        loanId = null, transactionType = OfferTransactionType.Cash,
        apr = null, interestRate = null, calculatedPayment = null,
        down = null, payment = null, term = null,
        fees = emptyList(), products = emptyList(), totalAmount = null,
        authorizeHardPull = false)

    override fun writeToParcel(dest: Parcel, flags: Int) {
      PaperParcelOffer_BuyerDetails.writeToParcel(this, dest, flags)
    }

    override fun describeContents() = 0

    companion object {
      /**
       * The nested class needs its own static CREATOR, for the same reason as Offer.CREATOR.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<BuyerDetails> = PaperParcelOffer_BuyerDetails.CREATOR
    }
  }

  /**
   * Returns whether this offer is financed.
   */
  val isFinanced: Boolean
    get() = buyerDetails?.loanId != null

  // No-arg constructor with placeholder values.
  @Suppress("unused")
  constructor () : this(
      id = 0,
      listingId = 0,
      status = OfferStatus.Open,
      buyerUser = User(),
      sellerUser = User(),
      buyerDetails = BuyerDetails(),
      amount = 0.0,
      createdAt = Date(0))

  /**
   * Writing is delegated to the generated PaperParcelOffer, which also supplies CREATOR. Keep both
   * from the same generated class so the written field order matches the read order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    PaperParcelOffer.writeToParcel(this, dest, flags)
  }

  /**
   * Zero declares that the parcelled contents hold no file descriptors.
   */
  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Offer> = PaperParcelOffer.CREATOR
  }
}
