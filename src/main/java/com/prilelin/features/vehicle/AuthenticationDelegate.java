/*
 * Declares one callback that requests authentication, passing one of five enum reasons.
 */
package com.prilelin.features.vehicle;

public interface AuthenticationDelegate {
    void authenticate(Reason reason);

    enum Reason {
        Unspecified,
        VehicleClaim,
        VehicleCarfax,
        VehicleRefinance,
        VehicleFavorite
    }
}
