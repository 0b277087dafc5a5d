/*
 * Implements BuyingPowerRepo on top of BuyingPowerApi, and most methods hand their arguments
 * straight to the API. applyForBuyingPower is the exception: it chains three calls in order,
 * updating the user's profile, then creating an address, then requesting buying power with that
 * address's id. Because the chain uses flatMap, each step starts only after the previous one
 * succeeds, and a failure at any step ends the Single with that error.
 */
package com.prilelin.features.prequal.buyingpower

import arrow.core.Option
import com.prilelin.api.apis.BuyingPowerApi
import com.prilelin.api.models.Address
import com.prilelin.api.models.BuyingPower
import com.prilelin.api.models.ListingNotification
import com.prilelin.api.requests.buyingpower.BuyingPowerRequest
import com.prilelin.api.requests.buyingpower.GenerateCoAppLoanAgreementRequestBody
import com.prilelin.api.requests.buyingpower.GenerateDocusignSigningUrlRequestBody
import com.prilelin.api.responses.buyingpower.LoanAgreementResponse
import com.prilelin.data.api.UserRepo
import com.prilelin.features.prequal.data.api.models.PrimaryApplicantRequest
import com.prilelin.repos.address.AddressRepository
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class BuyingPowerApiRepo @Inject constructor(
  private val api: BuyingPowerApi,
  private val userRepo: UserRepo,
  private val addressRepo: AddressRepository
) : BuyingPowerRepo {

  override fun fetchTodos(listingId: Int): Single<ListingNotification> {
    return api.fetchTodos(listingId)
  }

  override fun applyForBuyingPower(
    primaryApplicant: PrimaryApplicantRequest,
    statedGrossIncome: Double,
    ssn: String
  ): Single<BuyingPower> {
    // The order is required because the buying power request needs address.id, which exists only
    // after createAddress emits. The value emitted by updateUser is ignored and serves only to
    // sequence the calls.
    return userRepo
      .updateUser(primaryApplicant.firstName,
        primaryApplicant.lastName,
        primaryApplicant.dob,
        primaryApplicant.phone)
      .flatMap {
        // Takes every field from primaryApplicant.address and passes null as the sixth argument.
        addressRepo.createAddress(primaryApplicant.address.line1,
          primaryApplicant.address.line2,
          primaryApplicant.address.city,
          primaryApplicant.address.state,
          primaryApplicant.address.zip,
          null)
      }
      .flatMap { address ->
        api.getBuyingPower(BuyingPowerRequest(currentAddressId = address.id,
          statedGrossIncome = statedGrossIncome,
          ssn = ssn))
      }
  }

  override fun getBuyingPower(): Single<Option<BuyingPower>> {
    return api.getBuyingPower()
  }

  override fun setPreviousAddress(listingId: Int, addressId: Int): Single<Address> {
    return api.setPreviousAddress(listingId, addressId)
  }

  /**
   * This overload is chosen when the second argument is a String. It wraps the return URL in the
   * request body and emits the LoanAgreementResponse.
   */
  override fun generateLoanAgreement(coAppId: Int, returnUrl: String): Single<LoanAgreementResponse> =
    api.generateLoanAgreement(coAppId, GenerateDocusignSigningUrlRequestBody(returnUrl))

  /**
   * This overload is chosen when the second argument is an Int. It sends the buying power id and
   * signals only completion or error, with no response body.
   */
  override fun generateLoanAgreement(coAppId: Int, buyingPowerId: Int): Completable =
    api.generateLoanAgreement(coAppId, GenerateCoAppLoanAgreementRequestBody(buyingPowerId))
}
