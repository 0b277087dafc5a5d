/*
 * Runs a sign-up and two sign-ins through LoginManagerImpl, using a real AuthApi built over OkHttp
 * and the app's Gson after StubServer.start(). The anonymous SessionManager writes the token it
 * receives into the test's token field and clears it on delete, so that field shows whether a
 * session was started. An email made unique with System.nanoTime() keeps each run's sign-up from
 * meeting an account left by an earlier run.
 */
package com.prilelin.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.prilelin.BlinkerGson;
import com.prilelin.api.Environments;
import com.prilelin.api.apis.AuthApi;
import com.prilelin.api.error.RetrofitException;
import com.prilelin.api.models.State;
import com.prilelin.api.models.User;
import com.prilelin.d.api.AuthApiFactory;
import com.prilelin.data.app.SessionManager;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.converter.gson.GsonConverterFactory;
import stubserver.StubServer;

/** Sign up and sign in through the app's own API client against the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
public class LoginManagerImplTest {

  private String token;

  @Test
  public void aWrongPasswordIsRefusedAndTheRightOneStartsTheSession() throws Exception {
    StubServer.start();
    AuthApi authApi = AuthApiFactory.create(GsonConverterFactory.create(BlinkerGson.getGson()), new OkHttpClient(),
        Environments.PRODUCTION);
    LoginManager login = new LoginManagerImpl(authApi, new SessionManager() {
      @Override public void create(User user, String token) { LoginManagerImplTest.this.token = token; }
      @Override public void update(User user) {}
      @Override public void delete() { token = null; }
    }, null);
    String email = "driver" + System.nanoTime() + "@example.com";
    login.signUp("Dana", "Driver", email, "secret-pass", "secret-pass", State.Colorado).blockingGet();
    // Sign-up may already have created a session, so the token is cleared here; any token seen
    // later can then come only from a sign-in.
    token = null;

    // test().await() lets the failed sign-in finish and collects its error instead of throwing, so
    // the first error's kind can be checked.
    Throwable refused = login.signIn(email, "wrong-pass").test().await().errors().get(0);
    assertEquals(RetrofitException.Kind.Unauthorized, ((RetrofitException) refused).getKind());
    assertNull(token);

    login.signIn(email, "secret-pass").blockingGet();
    assertTrue(token != null && !token.isEmpty());
  }
}
