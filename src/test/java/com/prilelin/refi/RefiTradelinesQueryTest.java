/*
 * Runs a generated query through the app's Apollo client factory on an OkHttp client whose
 * interceptor never goes to the network. The interceptor parses the outgoing body into the sent
 * field and answers with fixed JSON. The test checks both what went out (variables, operation
 * name) and the typed data that came back. A second test calls the custom scalar adapters
 * directly.
 */
package com.prilelin.refi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.response.CustomTypeValue;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilelin.adapter.DoubleAdapter;
import com.prilelin.adapter.StringAdapter;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** GetRefiTradelines sends its id as a variable and maps the answer, custom scalars included. */
@RunWith(RobolectricTestRunner.class) // OkHttp and Retrofit pick their Android platform from the class path
public class RefiTradelinesQueryTest {
  /**
   * Set by the interceptor, and read only after blockingFirst has returned the response, by which
   * time the request was intercepted.
   */
  private JsonObject sent;

  @Test
  public void sendsTheIdAndReadsTradelinesAndVehicle() {
    OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
      @Override
      public okhttp3.Response intercept(Chain chain) throws java.io.IOException {
        Buffer body = new Buffer();
        // A RequestBody can only be read by writing it out, so it is copied into an okio buffer
        // first.
        chain.request().body().writeTo(body);
        sent = new JsonParser().parse(body.readUtf8()).getAsJsonObject();
        String answer = "{\"data\":{\"refi\":{\"__typename\":\"Refi\",\"id\":\"42\",\"openTradelines\":[{\"__typename\":\"Tradeline\","
            + "\"apr\":4.5,\"amount\":\"20000.5\",\"balance\":15000,\"payment\":350.25,\"remaining\":40,\"tradelineIndex\":\"t1\","
            + "\"term\":60,\"institution\":\"Credit Union\",\"originationDate\":\"2017-01-02\"}],"
            + "\"vehicle\":{\"__typename\":\"Vehicle\",\"id\":\"9\",\"year\":2016,\"make\":\"Honda\",\"model\":\"Civic\"}}}}";
        return new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(ResponseBody.create(MediaType.parse("application/json"), answer)).build();
      }
    }).build();
    ApolloClient apollo = ApolloClientFactory.getClient(client, "test");

    Response<RefiTradelinesQuery.Data> response =
        Rx2Apollo.from(apollo.query(RefiTradelinesQuery.builder().setId("42").build())).blockingFirst();

    assertEquals("42", sent.getAsJsonObject("variables").get("id").getAsString());
    assertEquals("GetRefiTradelines", sent.get("operationName").getAsString());
    RefiTradelinesQuery.Refi refi = response.data().getRefi();
    assertEquals("42", refi.getId());
    RefiTradelinesQuery.OpenTradeline tradeline = refi.getOpenTradelines().get(0);
    assertEquals(4.5, tradeline.getApr(), 0);
    assertEquals(20000.5, tradeline.getAmount(), 0);
    assertEquals(15000.0, tradeline.getBalance(), 0);
    assertEquals("Credit Union", tradeline.getInstitution());
    assertEquals(2016, refi.getVehicle().getYear());
    assertEquals("Civic", refi.getVehicle().getModel());
  }

  @Test
  public void scalarAdaptersRejectWhatTheyCannotRead() {
    // A decimal held in a string is accepted: "12.5" reads as 12.5.
    assertEquals(12.5, DoubleAdapter.INSTANCE.toDouble(new CustomTypeValue.GraphQLString("12.5")), 0);
    try {
      // A boolean cannot be read as an ID, so decode must throw IllegalArgumentException; reaching
      // fail() means it was accepted.
      StringAdapter.INSTANCE.decode(new CustomTypeValue.GraphQLBoolean(true));
      fail("a boolean decoded as an ID");
    } catch (IllegalArgumentException expected) {
    }
  }
}
