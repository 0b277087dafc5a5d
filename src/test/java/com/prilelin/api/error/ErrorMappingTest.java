/*
 * Drives one BlinkerApi call, getAllAffiliates, through an OkHttp client whose only interceptor
 * plays the server, and checks the RetrofitException the Rx stream ends with. One helper builds
 * the client and API, waits for the stream to end and returns its first error. Another helper
 * builds an interceptor that answers with a fixed status, reason and JSON-typed body. The tests
 * cover a 422 with an error body, a 401, a 503 with an HTML body and a thrown IOException.
 */
package com.prilelin.api.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.prilelin.BlinkerGson;
import com.prilelin.api.BlinkerApi;

import io.reactivex.observers.TestObserver;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.converter.gson.GsonConverterFactory;

/** A failed call through BlinkerApi's Rx2 Retrofit reaches the caller as a RetrofitException of the right kind. */
@RunWith(RobolectricTestRunner.class) // OkHttp and Retrofit pick their Android platform from the class path
public class ErrorMappingTest {

  /**
   * An application interceptor that returns a response without calling proceed answers before any
   * connection is made. If the stream completes without an error, get(0) throws; if the error is
   * not a RetrofitException, the cast throws.
   */
  private static RetrofitException failure(Interceptor server) {
    OkHttpClient client = new OkHttpClient.Builder().addInterceptor(server).build();
    BlinkerApi api = new BlinkerApi(GsonConverterFactory.create(BlinkerGson.getGson()), client, "test");
    TestObserver<?> observer = api.getAffiliatesApi().getAllAffiliates().test();
    // awaitTerminalEvent returns false after five seconds, so a stuck call fails the test instead
    // of hanging it.
    assertTrue(observer.awaitTerminalEvent(5, TimeUnit.SECONDS));
    return (RetrofitException) observer.errors().get(0);
  }

  private static Interceptor answering(final int code, final String message, final String body) {
    return new Interceptor() {
      @Override
      public Response intercept(Chain chain) {
        // Response.Builder needs a request, protocol, code and message before build(), so the
        // intercepted request is echoed back.
        return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message(message)
            .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
      }
    };
  }

  @Test
  public void unprocessableCarriesTheServersMessage() {
    // A 422 gives the Unprocessable kind, takes its message from the body's "message", and builds
    // a BlinkerError from both body fields. The URL shows the path the call used.
    RetrofitException e = failure(answering(422, "Unprocessable Entity", "{\"error\":\"invalid\",\"message\":\"Zip is invalid\"}"));
    assertEquals(RetrofitException.Kind.Unprocessable, e.getKind());
    assertEquals(422, e.getCode());
    assertEquals("Zip is invalid", e.getMessage());
    assertEquals(new BlinkerError("invalid", "Zip is invalid"), e.getBlinkerError());
    assertTrue(e.getUrl().endsWith("/api/v3/affiliates"));
  }

  @Test
  public void statusCodesPickTheKind() {
    // A 401 gets its own kind even when the body is an empty object.
    assertEquals(RetrofitException.Kind.Unauthorized, failure(answering(401, "Unauthorized", "{}")).getKind());
    RetrofitException e = failure(answering(503, "Service Unavailable", "<html>down</html>"));
    assertEquals(RetrofitException.Kind.Http, e.getKind());
    // A body that is no error JSON leaves the status line as the message.
    assertNull(e.getBlinkerError());
    // The status line here is the code followed by the reason phrase.
    assertEquals("503 Service Unavailable", e.getMessage());
  }

  @Test
  public void aBrokenConnectionIsANetworkError() {
    RetrofitException e = failure(new Interceptor() {
      @Override
      public Response intercept(Chain chain) throws IOException {
        throw new IOException("connection reset");
      }
    });
    assertEquals(RetrofitException.Kind.Network, e.getKind());
    // No response arrived, yet the code is reported as 500, and the message is the IOException's
    // own text.
    assertEquals(500, e.getCode());
    assertEquals("connection reset", e.getMessage());
  }
}
