/*
 * Checks that the prequal database stores a prequal with its primary applicant, that applicant's
 * details and address, and a vehicle expiration, and that the rows come back equal. It then checks
 * that deleting all prequals also removes the applicant rows and the expiration. The test uses an
 * in-memory Room database, so nothing outlives it.
 */
package com.prilelin.features.prequal.data.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.arch.persistence.room.Room;

import com.prilelin.api.models.ApplicantType;
import com.prilelin.api.models.State;
import com.prilelin.features.prequal.data.sql.models.AddressEntity;
import com.prilelin.features.prequal.data.sql.models.ApplicantEntity;
import com.prilelin.features.prequal.data.sql.models.IncomeType;
import com.prilelin.features.prequal.data.sql.models.PrequalEntity;
import com.prilelin.features.prequal.data.sql.models.PrimaryApplicantEntity;
import com.prilelin.features.prequal.data.sql.models.VehicleExpirationEntity;

import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrequalRefiDatabaseTest {
    @Test
    public void prequalFormStateRoundTripsAndSignOutClearsIt() {
        // Main-thread queries are allowed because every read here blocks on the test thread.
        PrequalRefiDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PrequalRefiDatabase.class)
                .allowMainThreadQueries().build();
        // The prequal key is a string built from the database's vehicleId prefix and the number 7.
        String prequalId = PrequalRefiDatabase.vehicleId + 7;
        db.prequalDao().insert(new PrequalEntity(prequalId));
        // A null id lets the database assign the applicant's id, which is read back before the
        // rows that refer to it are inserted.
        db.applicantDao().insert(new ApplicantEntity(null, ApplicantType.Primary, prequalId));
        ApplicantEntity applicant = db.applicantDao().getApplicant(prequalId, ApplicantType.Primary).blockingGet();
        PrimaryApplicantEntity primary = new PrimaryApplicantEntity(applicant.getId(), "Ann", "Lee", 5000,
                IncomeType.Monthly, "5551234567", new Date(0), 900);
        db.primaryApplicantDao().insert(primary);
        db.applicantAddressDao().insert(new AddressEntity(null, "1 Main St", null, "Boise", State.Alabama, "83702", applicant.getId()));
        db.vehicleExpirationDao().put(new VehicleExpirationEntity(prequalId, new Date(1000)));

        // These checks compare whole entities, so they rely on the entities' equality covering
        // their fields.
        assertEquals(Collections.singletonList(new PrequalEntity(prequalId)), db.prequalDao().getAll().blockingGet());
        assertEquals(primary, db.primaryApplicantDao().getById(applicant.getId()).blockingGet());
        assertEquals("Boise", db.applicantAddressDao().getAddressForApplicantId(applicant.getId()).blockingGet().getCity());
        assertEquals(new Date(1000), db.vehicleExpirationDao().getById(prequalId).blockingGet().getExpirationDate());

        // Sign-out deletes every prequal; the foreign keys cascade to the applicants and their rows.
        db.prequalDao().deleteAll();
        // Once the rows are gone, each lookup completes empty and blockingGet returns null.
        assertNull(db.applicantDao().getApplicant(prequalId, ApplicantType.Primary).blockingGet());
        assertNull(db.primaryApplicantDao().getById(applicant.getId()).blockingGet());
        assertNull(db.vehicleExpirationDao().getById(prequalId).blockingGet());
        db.close();
    }
}
