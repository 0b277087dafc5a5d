/*
 * Drives OfferOverviewActivity end to end against the server reached through StandInSession. A
 * newly signed-up buyer creates offers through the API, the seller signs in through Screens, and
 * each helper opens the screen for an offer id, waits until the amount is shown, and clicks a
 * view. Results are read from the screen, from the next started activity, or back from the server.
 * After each test the dependency graph is dropped so the next test builds a fresh one.
 */
package com.prilelin.features.notification.listing.offer.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.Screens;
import com.prilelin.StandInSession;
import com.prilelin.api.apis.ListingsApi;
import com.prilelin.api.models.ConversationSummary;
import com.prilelin.api.models.Offer;
import com.prilelin.api.models.OfferStatus;
import com.prilelin.api.requests.listings.CreateCashOfferRequest;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.inbox.message.MessageActivity;

import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The seller opens an offer's page, sees one past its time expired, declines one offer and accepts another; the page shows each new status; its
 * Message opens the thread about the offer's car with a buyer who only made offers, on two of the seller's cars.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class OfferOverviewScreenTest {
  @After
  public void dropGraph() {
    // Clears the component instance so that signed-in state does not carry into the next test.
    ComponentManager.setInstance(null);
  }

  @Test
  public void theSellerDeclinesOneOfferAndAcceptsAnother() throws Exception {
    ListingsApi buyer = StandInSession.signUp("Cy", "Cash").api.getListingApi();
    // The offer that will expire is created before the clock property is set.
    Offer late = buyer.createCashOffer(604, new CreateCashOfferRequest(33000.0, false, "print")).toBlocking().first().getOffer();
    Screens.signIn("dana.seller@example.com", "password1");
    System.setProperty("stubserver.clock", String.valueOf(4 * 86400000L)); // the stand-in four days on: past late's expiration_at
    // The finally block always clears the clock property, so the low and high offers created next
    // are not already expired, even if an assertion in this block fails.
    try {
      // Clicking the amount text only opens the screen; it answers nothing.
      OfferOverviewActivity expired = open(late, R.id.textAmount);
      assertEquals("Expired", Screens.text(expired, R.id.offerStatus));
      assertEquals("Cy C.'s offer expired", Screens.text(expired, R.id.subtitle));
      assertFalse(expired.findViewById(R.id.buttonAccept).isShown());
    } finally {
      System.clearProperty("stubserver.clock");
    }
    // These offers are created after the clock is restored, so they are still open and can be
    // answered.
    Offer low = buyer.createCashOffer(604, new CreateCashOfferRequest(30000.0, false, "print")).toBlocking().first().getOffer();
    Offer high = buyer.createCashOffer(604, new CreateCashOfferRequest(36000.0, false, "print")).toBlocking().first().getOffer();

    OfferOverviewActivity declined = answer(low, R.id.buttonDecline);
    assertEquals("$30,000", Screens.text(declined, R.id.textAmount));
    assertEquals(declined.getString(R.string.offer_overview_declined), Screens.text(declined, R.id.offerStatus));
    OfferOverviewActivity accepted = answer(high, R.id.buttonAccept);
    assertEquals("Accepted", Screens.text(accepted, R.id.offerStatus));
    assertEquals("You accepted Cy C.'s offer", Screens.text(accepted, R.id.subtitle));
    // A new seller session reads the declined offer back from the server, which shows that Decline
    // is stored as Rejected.
    assertEquals(OfferStatus.Rejected, StandInSession.signIn("dana.seller@example.com", "password1").api.getOffersApi().getOffer(low.getId()).blockingGet().getStatus());
  }

  @Test
  public void messageOpensTheThreadAboutTheOffersCarWithABuyerWhoOnlyOffered() throws Exception {
    StandInSession buyer = StandInSession.signUp("Mo", "Offer");
    // This buyer only creates and submits offers and never sends a message, so any thread found
    // below was created by the offers.
    Offer camry = offered(buyer, 601, 15700.0), mazda = offered(buyer, 606, 14000.0);
    Screens.signIn("dana.seller@example.com", "password1");
    // Maps each conversation's headline to its id; Collectors.toMap throws if two conversations
    // share a headline.
    Map<String, Integer> threads = buyer.api.getUserApi().getConversationSummaries().blockingGet().getConversationSummaries().stream()
        .collect(Collectors.toMap(ConversationSummary::getHeadline, ConversationSummary::getId));
    // Intents are compared through their toUri(0) strings because Intent does not define value
    // equality.
    assertEquals(MessageActivity.createConversationIntent(RuntimeEnvironment.getApplication(), threads.get("2016 Toyota Camry")).toUri(0), message(camry));
    assertEquals(MessageActivity.createConversationIntent(RuntimeEnvironment.getApplication(), threads.get("2017 Mazda Mazda3")).toUri(0), message(mazda));
  }

  /** A cash offer made as the app's builder makes it: exploring, then submitted. */
  private static Offer offered(StandInSession buyer, int listing, double amount) throws Exception {
    Offer exploring = buyer.api.getListingApi().createCashOffer(listing, new CreateCashOfferRequest(amount, true, "print")).toBlocking().first().getOffer();
    return buyer.api.getOffersApi().submitOffer(exploring.getId()).blockingGet();
  }

  /** Taps the offer page's Message: the intent it starts. */
  private static String message(Offer offer) throws Exception {
    open(offer, R.id.buttonMessage);
    // peekNextStartedActivity waits without consuming the activity, and getNextStartedActivity
    // then takes it, so the next call to this helper sees the following start.
    Screens.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().toUri(0);
  }

  /**
   * Clicks a button and returns once the status view is shown.
   */
  private static OfferOverviewActivity answer(Offer offer, int button) throws Exception {
    OfferOverviewActivity screen = open(offer, button);
    Screens.until(() -> screen.findViewById(R.id.offerStatus).isShown());
    return screen;
  }

  private static OfferOverviewActivity open(Offer offer, int button) throws Exception {
    OfferOverviewActivity screen = Screens.open(OfferOverviewActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), offer.getId()));
    // Waits for the amount to appear, meaning the offer has loaded, before clicking, so the click
    // does not land on a screen that is not yet bound.
    Screens.until(() -> !Screens.text(screen, R.id.textAmount).isEmpty());
    screen.findViewById(button).performClick();
    return screen;
  }
}
