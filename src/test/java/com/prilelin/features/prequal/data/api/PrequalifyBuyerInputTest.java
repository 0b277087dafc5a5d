/*
 * Checks the JSON that the prequalifyBuyer mutation sends for a primary applicant and a
 * co-applicant. The request models are converted with toPrequalifyInput, placed in the mutation's
 * builder, and the mutation's variables are marshalled with the app's date and decimal adapters
 * into an Okio buffer. The whole output is compared as one string, so field order, date format,
 * state codes and number format are all fixed by this test.
 */
package com.prilelin.features.prequal.data.api;

import static org.junit.Assert.assertEquals;

import com.apollographql.apollo.internal.json.InputFieldJsonWriter;
import com.apollographql.apollo.internal.json.JsonWriter;
import com.apollographql.apollo.response.CustomTypeAdapter;
import com.apollographql.apollo.response.ScalarTypeAdapters;
import com.prilelin.adapter.DateStringAdapter;
import com.prilelin.adapter.DoubleAdapter;
import com.prilelin.api.models.State;
import com.prilelin.features.prequal.data.api.models.ApplicantAddressRequest;
import com.prilelin.features.prequal.data.api.models.CoApplicantRequest;
import com.prilelin.features.prequal.data.api.models.CreatePurchaseLoanRequest;
import com.prilelin.features.prequal.data.api.models.PrimaryApplicantRequest;
import com.prilelin.graphql.type.CustomType;
import com.prilelin.refi.PrequalifyBuyerMutation;
import com.prilelin.util.helpers.PrequalifyInputKt;

import java.util.HashMap;
import java.util.Map;
import java.util.GregorianCalendar;

import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Robolectric: the app's date adapter logs through android.util.Log.
@RunWith(RobolectricTestRunner.class)
public class PrequalifyBuyerInputTest {
    @Test
    public void reviewedApplicantsBecomeThePrequalifyBuyerVariables() throws Exception {
        ApplicantAddressRequest address = new ApplicantAddressRequest("1 Main St", null, "Boise", State.Idaho, "83702");
        PrimaryApplicantRequest primary = new PrimaryApplicantRequest("Ann", "Lee", address, "2085550100",
                new GregorianCalendar(1990, 4, 17, 12, 0).getTime(), 60000.0, "123456789", 900.0);
        CoApplicantRequest co = new CoApplicantRequest("Bo", "Lee", address, "2085550101",
                new GregorianCalendar(1991, 0, 2, 12, 0).getTime(), 30000.0, "987654321", "bo@example.com", 0.0);
        PrequalifyBuyerMutation mutation = PrequalifyBuyerMutation.newBuilder()
                .setInput(PrequalifyInputKt.toPrequalifyInput(new CreatePurchaseLoanRequest(primary, co, "blackbox-1"))).build();

        // The same adapters as the app's Apollo client (refi.ApolloClientFactory).
        Map<com.apollographql.apollo.api.ScalarType, CustomTypeAdapter> adapters = new HashMap<>();
        // DATE values are written through the app's date adapter as year-month-day strings, and
        // DECIMAL ones through its double adapter, giving 900.0 and 0.0.
        adapters.put(CustomType.DATE, DateStringAdapter.INSTANCE);
        adapters.put(CustomType.DECIMAL, DoubleAdapter.INSTANCE);
        Buffer buffer = new Buffer();
        JsonWriter json = JsonWriter.of(buffer);
        // The marshaller writes fields into an object that is already open, so the test opens and
        // closes the outer object around the input field.
        json.beginObject();
        mutation.variables().marshaller().marshal(new InputFieldJsonWriter(json, new ScalarTypeAdapters(adapters)));
        json.endObject();
        // Closing the writer flushes it, so the buffer holds the whole JSON before it is read.
        json.close();

        // Both applicants share one address, and its null second line does not appear, while
        // State.Idaho is written as its code ID.
        String address1 = "\"currentAddress\":{\"line1\":\"1 Main St\",\"zip\":\"83702\",\"city\":\"Boise\",\"state\":\"ID\"}";
        assertEquals("{\"input\":{\"blackbox\":\"blackbox-1\",\"applicant\":{\"birthdate\":\"1990-05-17\"," + address1
                + ",\"firstName\":\"Ann\",\"lastName\":\"Lee\",\"monthlyHousingExpense\":900.0,\"phone\":\"2085550100\",\"ssn\":\"123456789\",\"statedAnnualIncome\":60000.0},"
                + "\"coApplicant\":{\"birthdate\":\"1991-01-02\"," + address1 + ",\"email\":\"bo@example.com\",\"firstName\":\"Bo\",\"lastName\":\"Lee\","
                + "\"monthlyHousingExpense\":0.0,\"phone\":\"2085550101\",\"ssn\":\"987654321\",\"statedAnnualIncome\":30000.0}}}", buffer.readUtf8());
    }
}
