/*
 * Checks a submitted vehicle request and gathers every problem it finds instead of stopping at the
 * first one. The ownership answers are checked for every request. After that, a plate request is
 * checked for plate length and for a chosen state, and a VIN request is checked for exact length.
 * The result comes from Either.cond with two suppliers: one returns the request, and the other
 * returns the collected errors.
 */
package com.prilelin.features.prequal.vehicle.entry.domain;

import arrow.core.Either;

import com.prilelin.features.prequal.vehicle.entry.data.RefiVehicleRequest;
import com.prilelin.features.prequal.vehicle.entry.data.RefiVehicleRequest.Submit.SubmitWithPlateState;
import com.prilelin.features.prequal.vehicle.entry.data.RefiVehicleRequest.Submit.SubmitWithVIN;
import com.prilelin.features.prequal.vehicle.entry.data.VehicleEntryException;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleEntryValidatorImpl implements VehicleEntryValidator {

    public static final Companion Companion = new Companion(null);
    /**
     * A plate may have from 1 to this many characters.
     */
    public static final int MAX_PLATE_LENGTH = 8;
    public static final int VIN_LENGTH = 17;

    @Inject
    public VehicleEntryValidatorImpl() {
    }

    @Override
    public Either<Set<VehicleEntryException>, RefiVehicleRequest.Submit> validate(RefiVehicleRequest.Submit submit) {
        ValidationErrorsSupplier errorsSupplier;
        ValidRequestSupplier requestSupplier;
        Intrinsics.checkParameterIsNotNull(submit, "request");
        // An insertion-ordered set, so errors come out in the same order the checks run.
        Set<VehicleEntryException> set = new LinkedHashSet();
        // Both true and false pass here. Only a missing answer adds an error.
        if (submit.isOnlyOwner() == null) {
            set.add(VehicleEntryException.UnansweredOwnerCount);
        }
        Boolean registeredOwner = submit.isRegisteredOwner();
        // False and null give different errors, and only true passes. For example, false adds
        // MustBeRegisteredOwner, while null adds UnansweredOwnership.
        if (Intrinsics.areEqual(registeredOwner, Boolean.valueOf(false))) {
            set.add(VehicleEntryException.MustBeRegisteredOwner);
        } else if (registeredOwner == null) {
            set.add(VehicleEntryException.UnansweredOwnership);
        }
        CharSequence charSequence;
        String vin;
        boolean plateEmpty;
        if (submit instanceof SubmitWithPlateState) {
            charSequence = ((SubmitWithPlateState) submit).getPlate();
            if (charSequence.length() == 0) {
                plateEmpty = true;
            } else {
                plateEmpty = false;
            }
            // An empty plate and a 9-character plate both add InvalidEntry, while an 8-character
            // plate passes. For example, plate ABC with no state, both answers given and the owner
            // answer true gives Left holding only NoStateSelected.
            if (plateEmpty || ((SubmitWithPlateState) submit).getPlate().length() > MAX_PLATE_LENGTH) {
                set.add(VehicleEntryException.InvalidEntry);
            }
            if (((SubmitWithPlateState) submit).getState() == null) {
                set.add(VehicleEntryException.NoStateSelected);
            }
        } else if (submit instanceof SubmitWithVIN) {
            vin = ((SubmitWithVIN) submit).getVin();
            // The VIN must be exactly 17 characters, so 16 or 18 both add InvalidEntry. A submit
            // of any other subtype skips the entry checks, and only the ownership answers are
            // tested.
            if ((vin.length() != VIN_LENGTH ? 1 : null) != null) {
                set.add(VehicleEntryException.InvalidEntry);
            }
        }
        Either.Companion companion = Either.Companion;
        // Emptiness is read here, but the error supplier only copies the set if the failure branch
        // invokes it.
        boolean isEmpty = set.isEmpty();
        errorsSupplier = new ValidationErrorsSupplier(set);
        requestSupplier = new ValidRequestSupplier(submit);
        // Right with the request when there are no errors, otherwise Left with the collected errors
        return companion.cond(isEmpty, (Function0) requestSupplier, (Function0) errorsSupplier);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
