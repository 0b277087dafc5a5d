/*
 * Exposes one call that yields a vehicle's Carfax report URL as a Single, given a verification
 * flag.
 */
package com.prilelin.features.vehicle;

import io.reactivex.Single;

public interface CarfaxReportViewModel {
    Single<String> getCarfaxReportUrl(int vehicleId, boolean runVerification);
}
