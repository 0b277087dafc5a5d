/*
 * Implements the refinance repository by forwarding each operation to the injected RefinanceApi
 * and returning the RxJava Single or Completable that the API gives back. Most methods pass
 * identifiers and values straight through. A few first wrap their arguments in request objects,
 * convert a file into a multipart part, or map a response down to a list. The class keeps no state
 * besides the api, so its methods do not depend on each other's call order.
 */
package com.prilelin.features.refi.data

import com.prilelin.api.apis.RefinanceApi
import com.prilelin.api.models.ImageType
import com.prilelin.api.models.PaymentOption
import com.prilelin.api.models.Refinance
import com.prilelin.api.models.RefinanceNotification
import com.prilelin.api.requests.AppForTitleRequest
import com.prilelin.api.requests.refinance.CreateRefinanceRequest
import com.prilelin.api.requests.refinance.UpdateRefinanceCurrentLoanInfoRequest
import com.prilelin.api.requests.refinance.UpdateRefinanceSelectedProductsRequest
import com.prilelin.api.requests.refinance.UpdateRefinanceTermsRequest
import com.prilelin.api.utils.FileUtils

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File

import javax.inject.Inject

class RefinanceApiRepo @Inject constructor(
    private val api: RefinanceApi
) : RefinanceRepo {

    override fun fetch(refinanceId: Int): Single<Refinance> = api.getRefinance(refinanceId)

    /**
     * The index goes to the API as a String, while create takes the tradeline index as an Int.
     */
    override fun updateTradelineIndex(refinanceId: Int, index: String): Single<Refinance> =
        api.updateRefinance(refinanceId, index)

    override fun create(tradeLineIndex: Int, monthlyPayment: Double, currentBalance: Int, blackbox: String): Single<Refinance> =
        api.createRefinance(CreateRefinanceRequest(tradeLineIndex, monthlyPayment, currentBalance, blackbox))

    /**
     * Both pending-refinance updates call the same overloaded API method; this one passes only the
     * id, and the SSN variant below adds the ssn.
     */
    override fun updatePendingRefinanceAddresses(id: Int): Single<Refinance> =
        api.updatePendingRefinance(id)

    override fun updatePendingRefinanceSSN(id: Int, ssn: String): Single<Refinance> =
        api.updatePendingRefinance(id, ssn)

    override fun updateLoanInfo(refiId: Int, request: UpdateRefinanceCurrentLoanInfoRequest): Single<Refinance> =
        api.updateRefinance(refiId, request)

    override fun updateWithTerms(refiId: Int, request: UpdateRefinanceTermsRequest): Single<Refinance> =
        api.updateRefinance(refiId, request)

    /**
     * Maps the response down to its paymentOptions list; any error in the Single passes through
     * unchanged.
     */
    override fun fetchPaymentOptions(refiId: Int, newLoanBalance: Float): Single<List<PaymentOption>> =
        api.getPaymentOptions(refiId, newLoanBalance).map { it.paymentOptions }

    override fun fetchNotification(refiId: Int): Single<RefinanceNotification> =
        api.getNotificationsForRefinance(refiId)

    /**
     * The file is converted into a multipart image part, and the image type is sent as its value
     * field rather than as the enum itself.
     */
    override fun postImage(refiId: Int, file: File, imageType: ImageType): Single<Refinance> =
        api.postImageForRefinance(refiId, FileUtils.toImageMultipartBodyPart(file), imageType.value)

    override fun authorizeRefiDisclosures(refiId: Int, disclosured: Boolean): Single<Refinance> =
        api.authorizeRefi(refiId, disclosured)

    /**
     * This is the same authorizeRefi call as above, with an extra ach flag.
     */
    override fun authorizeRefiDisclosuresAndACH(refiId: Int, disclosures: Boolean, ach: Boolean): Single<Refinance> =
        api.authorizeRefi(refiId, disclosures, ach)

    /**
     * Returns a Completable, so the caller learns only whether the call succeeded, not an updated
     * refinance.
     */
    override fun sentAppForTitle(refinanceId: Int, value: Boolean): Completable =
        api.sent(refinanceId, AppForTitleRequest(value))

    override fun resendEmail(refinanceId: Int): Completable =
        api.resendEmail(refinanceId)

    /**
     * The whole id list is wrapped in a single request object.
     */
    override fun updateSelectedProducts(refinanceId: Int, allSelectedProductOptionIds: List<Int>): Single<Refinance> =
        api.updateSelectedProducts(refinanceId, UpdateRefinanceSelectedProductsRequest(allSelectedProductOptionIds))

    override fun accept(refiId: Int): Single<Refinance> = api.acceptRefi(refiId)

    override fun cancel(refiId: Int): Single<Refinance> = api.cancelRefi(refiId)
}
