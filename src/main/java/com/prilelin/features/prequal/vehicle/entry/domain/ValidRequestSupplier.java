/*
 * A zero-argument Kotlin function that returns the request it was built with. The validator passes
 * it to Either.cond to supply the success value.
 */
package com.prilelin.features.prequal.vehicle.entry.domain;

import com.prilelin.features.prequal.vehicle.entry.data.RefiVehicleRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ValidRequestSupplier extends Lambda<RefiVehicleRequest.Submit> implements Function0<RefiVehicleRequest.Submit> {
    final RefiVehicleRequest.Submit request;

    @Override
    public final RefiVehicleRequest.Submit invoke() {
        return this.request;
    }

    ValidRequestSupplier(RefiVehicleRequest.Submit request) {
        super(0);
        this.request = request;
    }
}
