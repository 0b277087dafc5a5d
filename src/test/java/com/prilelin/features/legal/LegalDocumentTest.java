/*
 * Opens the legal-document screen and the plain HTML screen under Robolectric, then reads back
 * what their web view was given through its shadow's last loadDataWithBaseURL call. After each
 * test the graph held by ComponentManager is cleared, so the next test does not start with this
 * one's component.
 */
package com.prilelin.features.legal;

import static com.prilelin.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.api.models.LegalDocument;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.account.SignedIn;
import com.prilelin.reusable.HtmlActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A legal document is fetched by its type and shown in the web view under its title; an HTML page is shown as given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class LegalDocumentTest {

  @After
  public void dropGraph() {
    // Resets the shared component so a user signed in here does not carry into the next test.
    ComponentManager.setInstance(null);
  }

  /**
   * Polls through Screens.until because the activity may load the page after setup returns. A page
   * loaded by any route other than loadDataWithBaseURL would never satisfy the wait. The HTML
   * handed to the view is returned.
   */
  private static String shown(Activity activity) throws Exception {
    until(() -> activity.findViewById(R.id.web_view) != null && shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null);
    return shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
  }

  @Test
  public void aLegalDocumentShowsTheServersTextUnderItsTitle() throws Exception {
    // The document is fetched for a signed-in user, so one is created before the screen opens.
    SignedIn.newUser("Lex");
    LegalDocumentActivity activity = Robolectric.buildActivity(LegalDocumentActivity.class,
        LegalDocumentActivity.createIntent(RuntimeEnvironment.getApplication(), LegalDocument.Type.ArbitrationAgreement)).setup().get();
    // Only the server's text is checked, not the whole loaded page, since the view may get it
    // wrapped in more markup.
    assertTrue(shown(activity).contains("This document sets out the terms of the Arbitration Agreement"));
    assertEquals("Arbitration Agreement", activity.getTitle().toString());
  }

  @Test
  public void anHtmlPageShowsTheGivenHtml() throws Exception {
    // The raw HTML travels in the intent, and no user or server is involved.
    HtmlActivity activity = Robolectric.buildActivity(HtmlActivity.class,
        HtmlActivity.companion.createIntent(RuntimeEnvironment.getApplication(), "<h1>Fine print</h1><p>Read me.</p>")).setup().get();
    assertTrue(shown(activity).contains("<h1>Fine print</h1><p>Read me.</p>"));
  }
}
