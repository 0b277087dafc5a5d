/*
 * Retrofit interface for the signed-in user's addresses: list them, create one, update an
 * address's start date by id, and delete by id. Each call yields a single RxJava Single.
 */
package com.prilelin.api.apis;

import com.prilelin.api.models.Address;
import com.prilelin.api.requests.address.CreateAddressRequest;
import com.prilelin.api.requests.address.UpdateAddressStartDateRequest;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface AddressApi {

  @GET("users/me/addresses")
  Single<List<Address>> get();

  @POST("users/me/addresses")
  Single<Address> post(@Body CreateAddressRequest body);

  /**
   * The id in the path selects the address, and the body carries the new start date.
   */
  @PUT("users/me/addresses/{id}")
  Single<Address> put(@Body UpdateAddressStartDateRequest body, @Path("id") int id);

  @DELETE("users/me/addresses/{id}")
  Single<Address> delete(@Path("id") int id);

}
