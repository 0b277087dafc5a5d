/*
 * Adapts the VehicleApi's RxJava 1 results to RxJava 2 types through RxJavaInterop. Ownership
 * verification becomes a Completable that always completes. The report call is only converted.
 */
package com.prilelin.repos.vehicle;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import com.prilelin.api.apis.VehicleApi;
import com.prilelin.api.responses.CarfaxResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleRepositoryImpl implements VehicleRepository {

    private final VehicleApi vehicleApi;

    @Inject
    public VehicleRepositoryImpl(VehicleApi vehicleApi) {
        Intrinsics.checkParameterIsNotNull(vehicleApi, "vehicleApi");

        this.vehicleApi = vehicleApi;
    }

    @Override
    public Completable verifyOwnership(int vehicleId) {
        // Errors from the ownership check are swallowed
        Completable returnValue = RxJavaInterop.toV2Completable(vehicleApi.verifyVehicleOwnership(vehicleId).toCompletable()).onErrorComplete();
        Intrinsics.checkExpressionValueIsNotNull(returnValue, "RxJavaInterop.toV2Comple…)\n    ).onErrorComplete()");

        return returnValue;
    }

    @Override
    public Single<CarfaxResponse> getCarfaxReport(int vehicleId) {
        // Only the Rx version changes, so the response and any error pass through to the
        // subscriber.
        Single<CarfaxResponse> returnValue = RxJavaInterop.toV2Single(vehicleApi.getCarfaxUrl(vehicleId));
        Intrinsics.checkExpressionValueIsNotNull(returnValue, "RxJavaInterop.toV2Single….getCarfaxUrl(vehicleId))");

        return returnValue;
    }
}
