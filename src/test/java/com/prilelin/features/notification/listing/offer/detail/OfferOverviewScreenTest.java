package com.prilelin.features.notification.listing.offer.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.Screens;
import com.prilelin.StandInSession;
import com.prilelin.api.apis.ListingsApi;
import com.prilelin.api.models.Offer;
import com.prilelin.api.models.OfferStatus;
import com.prilelin.api.requests.listings.CreateCashOfferRequest;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.inbox.message.MessageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * I6: the seller opens an offer's page, declines one offer and accepts another; the page shows each new status; its
 * Message opens the thread with a buyer who only made an offer (L2).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class OfferOverviewScreenTest {
  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  @Test
  public void theSellerDeclinesOneOfferAndAcceptsAnother() throws Exception {
    ListingsApi buyer = StandInSession.signUp("Cy", "Cash").api.getListingApi();
    Offer low = buyer.createCashOffer(604, new CreateCashOfferRequest(30000.0, false, "print")).toBlocking().first().getOffer();
    Offer high = buyer.createCashOffer(604, new CreateCashOfferRequest(36000.0, false, "print")).toBlocking().first().getOffer();
    Screens.signIn("dana.seller@example.com", "password1");

    OfferOverviewActivity declined = answer(low, R.id.buttonDecline);
    assertEquals("$30,000", Screens.text(declined, R.id.textAmount));
    assertEquals(declined.getString(R.string.offer_overview_declined), Screens.text(declined, R.id.offerStatus));
    OfferOverviewActivity accepted = answer(high, R.id.buttonAccept);
    assertEquals("Accepted", Screens.text(accepted, R.id.offerStatus));
    assertEquals("You accepted Cy C.'s offer", Screens.text(accepted, R.id.subtitle));
    assertEquals(OfferStatus.Rejected, StandInSession.signIn("dana.seller@example.com", "password1").api.getOffersApi().getOffer(low.getId()).blockingGet().getStatus());
  }

  @Test
  public void messageOpensTheThreadWithABuyerWhoOnlyOffered() throws Exception {
    StandInSession buyer = StandInSession.signUp("Mo", "Offer");
    Offer offer = buyer.api.getListingApi().createCashOffer(603, new CreateCashOfferRequest(19100.0, false, "print")).toBlocking().first().getOffer();
    Screens.signIn("marco.seller@example.com", "password1");
    OfferOverviewActivity screen = Screens.open(OfferOverviewActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), offer.getId()));
    Screens.until(() -> !Screens.text(screen, R.id.textAmount).isEmpty());
    screen.findViewById(R.id.buttonMessage).performClick();
    Screens.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    int thread = buyer.api.getUserApi().getConversationSummaries().blockingGet().getConversationSummaries().get(0).getId();
    Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(MessageActivity.createConversationIntent(screen, thread).toUri(0), opened.toUri(0));
  }

  private static OfferOverviewActivity answer(Offer offer, int button) throws Exception {
    OfferOverviewActivity screen = Screens.open(OfferOverviewActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), offer.getId()));
    Screens.until(() -> !Screens.text(screen, R.id.textAmount).isEmpty());
    screen.findViewById(button).performClick();
    Screens.until(() -> screen.findViewById(R.id.offerStatus).isShown());
    return screen;
  }
}
