/*
 * Tests VehicleEntryValidatorImpl, which returns a complete submission unchanged on the right and
 * the set of all failed checks on the left. Both the plate-and-state form and the VIN form are
 * covered.
 */
package com.prilelin.features.prequal.vehicle.entry.domain;

import static org.junit.Assert.assertEquals;

import arrow.core.Either;

import com.prilelin.api.models.State;
import com.prilelin.features.prequal.vehicle.entry.data.RefiVehicleRequest;
import com.prilelin.features.prequal.vehicle.entry.data.VehicleEntryException;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.Test;

public class VehicleEntryValidatorTest {
    private final VehicleEntryValidatorImpl validator = new VehicleEntryValidatorImpl();

    @Test
    public void completePlateEntryPasses() {
        RefiVehicleRequest.Submit submit = new RefiVehicleRequest.Submit.SubmitWithPlateState(true, false, "ABC123", State.Alabama);
        // The Right holds the very submission that was passed in, compared by equality.
        assertEquals(new Either.Right<>(submit), validator.validate(submit));
    }

    @Test
    public void everyFailedCheckIsReported() {
        RefiVehicleRequest.Submit plate = new RefiVehicleRequest.Submit.SubmitWithPlateState(false, null, "", null);
        // Set equality ignores order, so only membership is checked. The empty plate and the
        // missing state each add their own error, alongside both owner errors.
        assertEquals(new Either.Left<>(new LinkedHashSet<>(Arrays.asList(VehicleEntryException.UnansweredOwnerCount,
                VehicleEntryException.MustBeRegisteredOwner, VehicleEntryException.InvalidEntry, VehicleEntryException.NoStateSelected))),
                validator.validate(plate));
        // This VIN has 16 characters, one short of the standard 17, which yields InvalidEntry. A
        // null first answer yields UnansweredOwnership.
        RefiVehicleRequest.Submit vin = new RefiVehicleRequest.Submit.SubmitWithVIN(null, true, "1HGCM82633A00435");
        assertEquals(new Either.Left<>(new LinkedHashSet<>(Arrays.asList(VehicleEntryException.UnansweredOwnership,
                VehicleEntryException.InvalidEntry))), validator.validate(vin));
    }
}
