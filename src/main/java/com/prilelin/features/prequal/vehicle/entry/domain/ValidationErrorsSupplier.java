/*
 * A zero-argument Kotlin function that the validator passes to Either.cond for the failure branch.
 * Each invoke copies the captured errors into a new set through toSet, which keeps their order.
 * Changes made to the original set after that call do not show in the returned copy.
 */
package com.prilelin.features.prequal.vehicle.entry.domain;

import com.prilelin.features.prequal.vehicle.entry.data.VehicleEntryException;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ValidationErrorsSupplier extends Lambda<Set<? extends VehicleEntryException>> implements Function0<Set<? extends VehicleEntryException>> {
    final Set errors;

    @Override
    public final Set<VehicleEntryException> invoke() {
        return CollectionsKt.toSet((Iterable) this.errors);
    }

    ValidationErrorsSupplier(Set errors) {
        super(0);
        this.errors = errors;
    }
}
