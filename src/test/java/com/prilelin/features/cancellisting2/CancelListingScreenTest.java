/*
 * Opens listing 605 as a signed-in seller, taps its primary button and builds the cancel screen
 * from the intent the listing started. OkHttp then plays the page's part. It fetches the loaded
 * URL with the web view's Authorization header, follows the first link on that page, reads the
 * redirect target from the answer and passes it to the web view client. After that the screen must
 * finish, and the server must report the listing as cancelled.
 */
package com.prilelin.features.cancellisting2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.Button;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.Screens;
import com.prilelin.StandInSession;
import com.prilelin.Start;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.vehicle.VehicleActivity;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The listing page's Manage ad opens the cancel page, which loads the listing's web page with the user's token; once the page says it is done, the screen closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class CancelListingScreenTest {
  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  @Test
  public void manageAdOnTheListingOpensTheCancelPageWhichClosesOnceCancelled() throws Exception {
    Screens.signIn("lee.seller@example.com", "password1");
    Activity listing = Screens.open(VehicleActivity.createIntent(RuntimeEnvironment.getApplication(), null, null, null, null, null, 605));
    // Idles for 2.5 seconds so the listing has loaded and its button shows its text.
    Screens.idle(2500);
    Button manage = listing.findViewById(R.id.button_cta_primary);
    assertEquals("Manage ad", manage.getText().toString());
    Start.tap(manage);
    CancelListingWebviewActivity screen = Screens.open(shadowOf(listing).getNextStartedActivity());
    WebView web = screen.findViewById(R.id.webview);
    String url = shadowOf(web).getLastLoadedUrl();
    Map<String, String> headers = shadowOf(web).getLastAdditionalHttpHeaders();
    // The loaded URL must carry webview=true and the blinker scheme redirect_uri that the screen's
    // web view client receives at the end.
    assertTrue(url, url.endsWith("/listings/605/delete?webview=true&redirect_uri=blinker://cancel_listing_completed"));

    // what the page does in the web view: its Cancel listing link, then the redirect it answers with
    OkHttpClient http = new OkHttpClient();
    // Reuses the Authorization header the web view was given, so the page is asked for as the same
    // user.
    String question = http.newCall(new Request.Builder().url(url).header("Authorization", headers.get("Authorization")).build()).execute().body().string();
    // The first href on the page is taken as the Cancel listing link.
    Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(question);
    assertTrue(question, link.find());
    // The link is host-relative, so the base is the URL up to /listings/; HTML-escaped &amp; is
    // turned back into & before the request.
    String done = http.newCall(new Request.Builder().url(url.substring(0, url.indexOf("/listings/")) + link.group(1).replace("&amp;", "&")).build()).execute().body().string();
    // Takes the redirect target from a url= value, up to the closing quote.
    Matcher redirect = Pattern.compile("url=([^\"]+)\"").matcher(done);
    assertTrue(done, redirect.find());
    // Hands the redirect to the client as the web view would; the client's handling is what must
    // close the screen.
    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect.group(1));
    Screens.until(screen::isFinishing);

    // Checks through a fresh API session that the server now reports the status as cancelled.
    assertEquals("cancelled", StandInSession.signIn("lee.seller@example.com", "password1").api.getListingApi().getListing(605).toBlocking().first().getStatus().name().toLowerCase());
  }
}
