/*
 * Drives the signing screen for a service contract on an accepted cash offer. After setup the test
 * waits for the web view's first load, checks that the loaded URL targets that offer's products
 * signing page, and opens the page outside the web view so it can sign. It then hands the decoded
 * return_url to the web view's client and expects the activity to finish with RESULT_OK.
 */
package com.prilelin.features.todos.details.signing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.prilelin.BlinkerApplication;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.todos.details.signing.domain.SignDocumentType;
import com.prilelin.features.todos.details.signing.ui.SignWithDocusignActivity;
import com.prilelin.features.todos.details.signing.ui.SignWithDocusignActivityArgs;
import com.prilelin.Screens;
import com.prilelin.todos.StandInDeals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The products agreement's signing page opens in the web view; once the page has signed (the host's web view loads
 * nothing, so the test opens the page as it would) its return to the app ends the screen with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class SignWithDocusignActivityTest {
  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  @Test
  public void theSigningPageSignsAndReturnsToTheApp() throws Exception {
    StandInDeals seller = StandInDeals.signUp("Dee", "Seller");
    StandInDeals buyer = StandInDeals.signUp("Don", "Buyer");
    // The offer id returned here is put into the screen's arguments and must also appear in the
    // signing URL checked below.
    int offer = buyer.cashOfferAccepted(seller.listCar(20000), 19000, seller);
    buyer.signInToApp();
    Activity sign = Robolectric.buildActivity(SignWithDocusignActivity.class,
        new SignWithDocusignActivityArgs(SignDocumentType.ServiceContract, offer).intent(RuntimeEnvironment.getApplication())).setup().get();
    // Gives the screen time to fetch the signing URL and load it before the web view is read.
    Screens.idle(1500);
    WebView page = Screens.find(sign.getWindow().getDecorView(), WebView.class);
    String url = shadowOf(page).getLastLoadedUrl();
    assertTrue(url, url.contains("/sign/offers/" + offer + "/products"));
    assertTrue(StandInDeals.open(url).contains("Signed."));
    // The 11 skipped characters are the length of "return_url=", and everything after it up to the
    // end of the URL is decoded, so the parameter must be the last one in the query.
    String back = java.net.URLDecoder.decode(url.substring(url.indexOf("return_url=") + 11), "UTF-8");
    // True means the client took the return URL itself instead of letting the page load it; the
    // two assertions below expect that to have ended the screen.
    assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, back));
    assertTrue(sign.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
  }
}
