package com.prilelin.features.prequal.data.api;

import com.prilelin.features.prequal.data.api.models.CreatePurchaseLoanRequest;
import com.prilelin.features.prequal.data.api.models.CreatePurchaseLoanResponse;
import com.prilelin.features.prequal.data.api.models.PrequalException;
import com.prilelin.mvi.base.Response;

import io.reactivex.Single;

/**
 * Reports the outcome as a Response that holds either a CreatePurchaseLoanResponse or a
 * PrequalException.
 */
public interface PrequalPurchaseRepo {
  Single<Response<CreatePurchaseLoanResponse, PrequalException>> createPurchaseLoan(CreatePurchaseLoanRequest request);
}
