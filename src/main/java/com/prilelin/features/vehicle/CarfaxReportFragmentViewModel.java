/*
 * Builds the Single behind the Carfax screen: an optional ownership verification, then a Carfax
 * report request, mapped down to the report's URL.
 */
package com.prilelin.features.vehicle;

import com.prilelin.api.responses.CarfaxResponse;
import com.prilelin.common.viewmodel.DisposableViewModel;
import com.prilelin.repos.vehicle.VehicleRepository;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class CarfaxReportFragmentViewModel extends DisposableViewModel
    implements CarfaxReportViewModel {
    private final VehicleRepository carfaxRepo;

    @Inject
    public CarfaxReportFragmentViewModel(VehicleRepository carfaxRepo) {
        Intrinsics.checkParameterIsNotNull(carfaxRepo, "carfaxRepo");
        this.carfaxRepo = carfaxRepo;
    }

    @Override
    public Single<String> getCarfaxReportUrl(int vehicleId, boolean runVerification) {
        Completable verifyForCarfax = carfaxRepo.verifyOwnership(vehicleId);
        // When runVerification is false, the verification Completable is dropped and replaced by
        // one that completes at once, so the chain goes straight to the report request.
        if(!runVerification) {
            verifyForCarfax = null;
        }

        if(verifyForCarfax == null) {
            verifyForCarfax = Completable.complete();
        }
        // andThen subscribes to the report only after verification completes. A verification error
        // ends the Single with that error and skips the report request.
        Single reportUrl = verifyForCarfax
                .andThen((SingleSource)carfaxRepo.getCarfaxReport(vehicleId)
                        .map((Function) (new Function<CarfaxResponse, String>() {
                            @Override
                            public final String apply(CarfaxResponse it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                return it.getUrl();
                            }
                        })));
        Intrinsics.checkExpressionValueIsNotNull(reportUrl, "(carfaxRepo.verifyForCar\u2026\n        .map { it.url })");
        return reportUrl;
    }
}
