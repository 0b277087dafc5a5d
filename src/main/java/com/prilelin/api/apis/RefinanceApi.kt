/*
 * Retrofit endpoints for a refinance loan, from creation through terms, images, authorization,
 * acceptance, cancellation, payment options, notifications, lienholder and payoff details. Most
 * calls return the server's updated Refinance as a Single, and the to-do, lienholder and payoff
 * calls return a Completable. Paths without a leading slash resolve against the base URL, and
 * paths starting with "/api/v3/" replace the base path and keep only its host.
 */
package com.prilelin.api.apis

import com.prilelin.api.models.Refinance
import com.prilelin.api.models.RefinanceNotification
import com.prilelin.api.requests.AppForTitleRequest
import com.prilelin.api.requests.refinance.CreateRefinanceRequest
import com.prilelin.api.requests.refinance.UpdateRefinanceCurrentLoanInfoRequest
import com.prilelin.api.requests.refinance.UpdateRefinanceSelectedProductsRequest
import com.prilelin.api.requests.refinance.UpdateRefinanceTermsRequest
import com.prilelin.api.responses.refinance.PaymentOptionsResponse
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface RefinanceApi {

    @GET("refis/{id}")
    fun getRefinance(@Path("id") loanId: Int): Single<Refinance>

    @POST("refis")
    fun createRefinance(@Body createRefinanceRequest: CreateRefinanceRequest): Single<Refinance>

    /**
     * This overload and the next one hit the same PUT, and Kotlin chooses between them by the body
     * type at the call site.
     */
    @PUT("refis/{id}")
    fun updateRefinance(@Path("id") loanId: Int, @Body refinanceUpdate: UpdateRefinanceTermsRequest): Single<Refinance>

    @PUT("refis/{id}")
    fun updateRefinance(@Path("id") loanId: Int, @Body currentLoanInfo: UpdateRefinanceCurrentLoanInfoRequest): Single<Refinance>

    /**
     * The leading slash makes this an absolute path on the host, ignoring any path in the base
     * URL.
     */
    @PUT("/api/v3/refis/{id}")
    fun updateSelectedProducts(@Path("id") loanId: Int, @Body request: UpdateRefinanceSelectedProductsRequest): Single<Refinance>

    @PUT("/api/v3/refis/{id}/todos/app_for_title")
    fun sent(@Path("id") loanId: Int, @Body request: AppForTitleRequest): Completable

    /**
     * Same path as sent but POST with no body, used to trigger the e-mail again.
     */
    @POST("/api/v3/refis/{id}/todos/app_for_title")
    fun resendEmail(@Path("id") loanId: Int): Completable

    @Multipart
    @POST("refis/{id}/images")
    fun postImageForRefinance(@Path("id") loanId: Int, @Part image: MultipartBody.Part, @Part("image_type") imageType: Int): Single<Refinance>

    /**
     * Sends only disclosures_accepted; the overload below adds agree_with_ach to the same request.
     */
    @FormUrlEncoded
    @PUT("refis/{id}/authorize_transaction")
    fun authorizeRefi(@Path("id") loanId: Int, @Field("disclosures_accepted") disclosureAccepted: Boolean): Single<Refinance>

    @FormUrlEncoded
    @PUT("refis/{id}/authorize_transaction")
    fun authorizeRefi(@Path("id") loanId: Int, @Field("agree_with_ach") achAccepted: Boolean, @Field("disclosures_accepted") disclosureAccepted: Boolean): Single<Refinance>

    @PUT("/api/v3/refis/{id}/accept")
    fun acceptRefi(@Path("id") loanId: Int): Single<Refinance>

    /**
     * The DELETE response body is parsed as a Refinance, so callers receive the cancelled loan.
     */
    @DELETE("refis/{id}")
    fun cancelRefi(@Path("id") loanId: Int): Single<Refinance>

    /**
     * The Float is written into the cash_back_amount query value, for example 500.0 becomes
     * cash_back_amount=500.0.
     */
    @GET("refis/{id}/payment_options")
    fun getPaymentOptions(@Path("id") loanId: Int, @Query("cash_back_amount") cashBackAmount: Float): Single<PaymentOptionsResponse>

    /**
     * The fixed query in the template is always sent, and only the id is filled in.
     */
    @GET("users/me/notifications/refi/{refinanceId}?include_upcoming_todos=true")
    fun getNotificationsForRefinance(@Path("refinanceId") refinanceId: Int): Single<RefinanceNotification>

    @FormUrlEncoded
    @POST("refis/{id}/lienholder")
    fun submitLienHolderInformation(@Path("id") refinanceId: Int,
                                    @Field("name") lienHolderName: String,
                                    @Field("phone_number") lienHolderPhone: String,
                                    @Field("account_number") lienHolderAccountNumber: String,
                                    @Field("payoff_amount") payoffAmount: Double): Completable

    /**
     * ssn and co_owner arrive as RequestBody so the caller sets their content type, while the
     * signature part carries its own headers.
     */
    @Multipart
    @POST("refis/{id}/payoff_authorization")
    fun signPayoffAuthorization(@Path("id") refinanceId: Int,
                                @Part("ssn") lastFourSSN: RequestBody,
                                @Part("co_owner") isCoApplicant: RequestBody,
                                @Part signature: MultipartBody.Part): Completable

    /**
     * With the default null, Retrofit leaves the ssn field out of the form body.
     */
    @FormUrlEncoded
    @PUT("refis/{id}")
    fun updatePendingRefinance(@Path("id") refinanceId: Int, @Field(value = "ssn") socialSecurityNumber: String? = null): Single<Refinance>

    /**
     * A third updateRefinance overload, told apart by its String parameter, sends a form field
     * instead of a JSON body.
     */
    @FormUrlEncoded
    @PUT("refis/{id}")
    fun updateRefinance(@Path("id") refinanceId: Int, @Field(value = "current_loan_tradeline_index") tradeLineId: String): Single<Refinance>
}
