/*
 * Contract for refinance prequalification calls: creating a refinance, and fetching the
 * tradelines, options and products for one vehicle.
 */
package com.prilelin.features.prequal.data.api;

import com.prilelin.features.prequal.data.api.models.CreateRefiRequest;
import com.prilelin.features.prequal.data.api.models.CreateRefiResponse;
import com.prilelin.features.prequal.data.api.models.GetRefiOptionsResponse;
import com.prilelin.features.prequal.data.api.models.GetRefiProductsResponse;
import com.prilelin.features.prequal.data.api.models.GetRefiTradelinesResponse;
import com.prilelin.features.prequal.data.api.models.PrequalException;
import com.prilelin.mvi.base.Response;

import io.reactivex.Single;

/**
 * Every call returns a Response holding either the result or a PrequalException. The three
 * getters take a vehicle id.
 */
public interface PrequalRefiRepo {

  /**
   * Takes a whole request object, unlike the three getters below, which are keyed only by an int
   * vehicle id.
   */
  Single<Response<CreateRefiResponse, PrequalException>> createRefi(CreateRefiRequest request);

  /**
   * The getters are independent: this interface declares no call order among them.
   */
  Single<Response<GetRefiTradelinesResponse, PrequalException>> getRefiTradelines(int vehicleId);

  Single<Response<GetRefiOptionsResponse, PrequalException>> getRefiOptions(int vehicleId);

  Single<Response<GetRefiProductsResponse, PrequalException>> getRefiProducts(int vehicleId);
}
