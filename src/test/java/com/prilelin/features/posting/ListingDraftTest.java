/*
 * Round-trips a listing draft through the SharedPreferences-backed repository. A draft saved for
 * vehicle 7 reads back equal by that id, and after deleting it, a read of that id emits nothing.
 */
package com.prilelin.features.posting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.prilelin.BlinkerGson;
import com.prilelin.api.models.ListingDraft;
import com.prilelin.api.models.Vehicle;
import com.prilelin.repos.listing.ListingDraftPrefRepo;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListingDraftTest {
    @Test
    public void aSavedDraftIsRestoredByItsVehicleAndGoneOnceDeleted() {
        ListingDraftPrefRepo repo = new ListingDraftPrefRepo(
                RuntimeEnvironment.getApplication().getSharedPreferences("drafts", Context.MODE_PRIVATE));
        Vehicle vehicle = BlinkerGson.getGson().fromJson("{\"id\":7,\"year\":2016,\"make\":\"Mazda\",\"model\":\"3\"}", Vehicle.class);
        ListingDraft draft = new ListingDraft(null, vehicle, 15500.0, "One owner", null, null, null, 310.0, null, new ArrayList<>());

        // single() blocks until the save completes and fails unless exactly one item is emitted.
        repo.saveDraft(draft).toBlocking().single();

        assertEquals(draft, repo.getDraft(7).toBlocking().single());
        repo.deleteDraftById(7).await();
        // toList() always emits one list, so single() succeeds here and an empty list means no
        // draft was emitted.
        assertTrue(repo.getDraft(7).toList().toBlocking().single().isEmpty());
    }
}
