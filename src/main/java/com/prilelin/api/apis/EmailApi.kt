/*
 * Retrofit calls that change the current user's e-mail or resend its confirmation, each
 * form-encoded and returning a Completable that completes on success.
 */
package com.prilelin.api.apis

import io.reactivex.Completable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.PUT

interface EmailApi {

    @FormUrlEncoded
    @PUT("users/me")
    fun updateCoAppEmail(@Field("user_id") coAppId: Int, @Field(value = "email") email: String): Completable


    /**
     * With the default null, Retrofit omits the user_id field.
     */
    @FormUrlEncoded
    @POST("users/me/confirm")
    fun resendConfirmationEmail(@Field("user_id") coappId: Int? = null): Completable
}
