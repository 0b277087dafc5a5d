/*
 * Defines the contract for building an offer on a listing. Form lifecycle calls (start, restart,
 * continue, create) return Observables of AsyncResult. Edits to the offer type and to the amount,
 * down payment and monthly payment sections return synchronous sealed results, and each Failure
 * variant carries an enum reason. The current form can be read once through offerForm or watched
 * through observeOfferForm.
 */
package com.prilelin.features.offer.builder.domain

import com.prilelin.api.models.Offer
import com.prilelin.api.models.PaymentOption
import com.prilelin.features.offer.builder.entities.OfferForm
import com.prilelin.features.offer.builder.entities.OfferType
import com.prilelin.mvi.AsyncResult
import io.reactivex.Observable

interface OfferBuilder {
  /**
   * Reasons financing cannot be offered. The same enum types the nullable
   * offerFinancingAvailability and Failure.reasonTypeNo.
   */
  enum class NoFinancingAvailableReason {
    VehicleNotFinanceable,
    RequiresBuyingPower,
    NeedMoreInfoCallSupport,
    BuyingPowerDeclined,
    ThisVehicleNotFinanceableForYou
  }

  /**
   * Success carries both the previous and the new type, so callers can react to the transition.
   * Failure carries the type that remains current.
   */
  sealed class OfferTypeChangeResult {
    data class Success(val previousOfferType: OfferType,
                       val newOfferType: OfferType) : OfferTypeChangeResult()

    /**
     * reasonTypeNo is nullable, so a failed change may come without a financing reason.
     */
    data class Failure(val reasonTypeNo: NoFinancingAvailableReason?,
                       val currentOfferType: OfferType) : OfferTypeChangeResult()
  }

  sealed class UpdateAmountSectionResult {
    object Success : UpdateAmountSectionResult()
    data class Failure(val failureReason: FailureReason) : UpdateAmountSectionResult()
    /**
     * The offer amount is checked only against its minimum and maximum.
     */
    enum class FailureReason {
      AmountLessThanMin,
      AmountMoreThanMax
    }
  }

  sealed class UpdateDownPaymentSectionResult {
    object Success : UpdateDownPaymentSectionResult()
    data class Failure(val failureReason: FailureReason) : UpdateDownPaymentSectionResult()
    /**
     * The down payment has one more rule than the offer amount: beyond its bounds it can be
     * rejected with AmountNotInSteps.
     */
    enum class FailureReason {
      AmountLessThanMin,
      AmountMoreThanMax,
      AmountNotInSteps,
    }
  }

  sealed class UpdateMonthlyPaymentSectionResult {
    object Success : UpdateMonthlyPaymentSectionResult()
    data class Failure(val failureReason: FailureReason) : UpdateMonthlyPaymentSectionResult()
    /**
     * Monthly payments are chosen by moving through options, so failures cover being at either end
     * or passing an option that is not valid.
     */
    enum class FailureReason {
      AtFirstOption,
      NoNextOption,
      NotAValidPaymentOption,
    }
  }

  /**
   * Restarts the offer creation flow from the beginning
   * @return the new offer form
   */
  fun restartOfferForm(newOfferType: OfferType): Observable<AsyncResult<OfferForm>>

  /**
   * Starts a new form for the given listingId.
   * @return The result of creating the form, success or failure.
   */
  fun startNewOfferForm(listingId: Int, offerType: OfferType): Observable<AsyncResult<OfferForm>>

  /**
   * Returns the current offer form, if any.
   */
  val offerForm: OfferForm

  /**
   * The stream counterpart of offerForm, for callers that react to changes rather than read the
   * form once.
   */
  fun observeOfferForm(): Observable<OfferForm>

  fun hasOfferForm(): Boolean
  fun isCurrentOfferFormAtFirstStep(): Boolean
  /**
   * Narrower than hasOfferForm, because it also takes the listingId to check against.
   */
  fun hasOfferFormForListing(listingId: Int): Boolean
  fun clearOfferForm()

  /**
   * Indicates the user has completed the current form step and should change flow to the next
   */
  fun continueToNextSection(): Observable<AsyncResult<Unit>>
  fun clearCurrentSectionAndEditPrevious()
  val offerFinancingAvailability: NoFinancingAvailableReason?
  fun createOffer(): Observable<AsyncResult<Offer>>

  // Offer type
  fun changeOfferType(offerType: OfferType): OfferTypeChangeResult

  // Amount section
  fun incrementOfferAmount(): UpdateAmountSectionResult
  fun decrementOfferAmount(): UpdateAmountSectionResult
  /**
   * Unlike increment and decrement, this takes any amount, so either bound failure can result.
   */
  fun setOfferAmount(amount: Double): UpdateAmountSectionResult

  // Down payment section
  fun incrementDownPaymentAmount(): UpdateDownPaymentSectionResult
  fun decrementDownPaymentAmount(): UpdateDownPaymentSectionResult
  /**
   * Any amount is accepted here, so it may fail on either bound or the step rule.
   */
  fun setDownPaymentAmount(amount: Double): UpdateDownPaymentSectionResult

  // Monthly payment section
  fun selectNextMonthlyPaymentOption(): UpdateMonthlyPaymentSectionResult
  fun selectPreviousMonthlyPaymentOption(): UpdateMonthlyPaymentSectionResult
  /**
   * Selects an option directly instead of moving by one, so NotAValidPaymentOption is the likely
   * failure here.
   */
  fun selectMonthlyPaymentOption(paymentOption: PaymentOption): UpdateMonthlyPaymentSectionResult
}
