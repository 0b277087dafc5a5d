package com.prilelin.features.offer.review;

import static org.junit.Assert.assertEquals;

import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.Screens;
import com.prilelin.StandInSession;
import com.prilelin.api.models.Offer;
import com.prilelin.api.models.OfferStatus;
import com.prilelin.api.requests.listings.CreateCashOfferRequest;
import com.prilelin.di.ComponentManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** I3: the buyer reviews the offer being built and submits it; the server holds it submitted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class OfferReviewScreenTest {
  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  @Test
  public void theReviewedOfferIsSubmitted() throws Exception {
    StandInSession buyer = StandInSession.signUp("Rae", "Review");
    Offer offer = buyer.api.getListingApi().createCashOffer(608, new CreateCashOfferRequest(19000.0, true, "print")).toBlocking().first().getOffer();
    Screens.signIn(buyer.user.getEmail(), "secret-pass");
    OfferReviewActivity screen = Screens.open(new OfferReviewActivityArgs(608, offer.getId()).intent(RuntimeEnvironment.getApplication()));

    screen.findViewById(R.id.submit_button).performClick();
    Screens.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
        && ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString().equals(screen.getString(R.string.offer_success_title)));
    assertEquals(OfferStatus.Open, buyer.api.getOffersApi().getOffer(offer.getId()).blockingGet().getStatus());
  }
}
