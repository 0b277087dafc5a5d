/*
 * Each factory starts the StubServer, builds an AuthApi over a plain OkHttpClient and blocks on
 * its sign-up or sign-in call. The constructor then keeps the response's user and builds a
 * BlinkerApi whose client adds that response's access token through the authentication
 * interceptor. A failed call throws out of blockingGet, so no session is made.
 */
package com.prilelin;

import com.prilelin.api.BlinkerApi;
import com.prilelin.api.Environments;
import com.prilelin.api.apis.AuthApi;
import com.prilelin.api.models.State;
import com.prilelin.api.models.User;
import com.prilelin.api.requests.auth.SignInRequest;
import com.prilelin.api.requests.auth.SignUpRequest;
import com.prilelin.api.responses.auth.SignInResponse;
import com.prilelin.d.api.AuthApiFactory;
import com.prilelin.data.api.interceptors.BlinkerApiAuthenticationInterceptor;

import java.util.Collections;

import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;
import stubserver.StubServer;

/** Test helper: a user signed up or in on the stand-in server through the app's AuthApi, and the app's API carrying that user's token. */
public final class StandInSession {
  public final User user;
  public final BlinkerApi api;

  private StandInSession(SignInResponse response) {
    user = response.getUser();
    api = new BlinkerApi(GsonConverterFactory.create(BlinkerGson.getGson()), new OkHttpClient.Builder()
        .addInterceptor(new BlinkerApiAuthenticationInterceptor(response.getAuthToken().getAccessToken())).build(), Environments.PRODUCTION);
  }

  public static StandInSession signUp(String firstName, String lastName) throws Exception {
    // The nanoTime suffix makes each call's email differ, so repeated sign-ups with one name never
    // reuse an address: "Ann" gives "ann" followed by the nanos, then "@example.com".
    String email = firstName.toLowerCase() + System.nanoTime() + "@example.com";
    return new StandInSession(auth().signUp(new SignUpRequest(email, "secret-pass", "secret-pass", State.Colorado, firstName, lastName,
        Collections.<Integer>emptyList())).blockingGet());
  }

  public static StandInSession signIn(String email, String password) throws Exception {
    return new StandInSession(auth().signIn(new SignInRequest(email, password)).blockingGet());
  }

  private static AuthApi auth() throws Exception {
    // Called before the API is built, so the call that follows finds the server up.
    StubServer.start();
    return AuthApiFactory.create(GsonConverterFactory.create(BlinkerGson.getGson()), new OkHttpClient(), Environments.PRODUCTION);
  }
}
