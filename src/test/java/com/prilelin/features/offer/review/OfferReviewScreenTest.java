package com.prilelin.features.offer.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.Screens;
import com.prilelin.StandInSession;
import com.prilelin.Start;
import com.prilelin.api.models.Address;
import com.prilelin.api.models.Offer;
import com.prilelin.api.models.OfferStatus;
import com.prilelin.api.models.State;
import com.prilelin.api.requests.address.CreateAddressRequest;
import com.prilelin.api.requests.buyingpower.BuyingPowerRequest;
import com.prilelin.api.requests.listings.CreateFinancedOfferRequest;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.income.IncomeFlowActivity;
import com.prilelin.features.products.workflow.ui.ProductsWorkflowActivity;
import com.prilelin.features.todos.TodosDetailActivity;
import com.prilelin.features.todos.details.address.select.SelectAddressActivity;
import com.prilelin.todos.StandInDeals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The buyer reviews the financed offer being built and submits it; the server holds it submitted, and OK opens the listing's to-dos: the
 * buyer's own to do (the legal address opens its screen), the deal's upcoming until the seller accepts; on employment and
 * income, the Up arrow goes back as Back does: from its form to its list, and from the list to the deal's page; a form shown when the
 * process was killed is shown again when the app comes back. Back from the review
 * goes back through the products, and leaving them leaves the review too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class OfferReviewScreenTest {
  private AutoCloseable young;

  @Before
  public void youngCars() throws Exception {
    young = StandInDeals.withinLoanAge(509);   // the listing's car, of an age the stand-in finances
  }

  @After
  public void dropGraph() throws Exception {
    young.close();
    ComponentManager.setInstance(null);
  }

  @Test
  public void theReviewedOfferIsSubmitted() throws Exception {
    StandInSession buyer = StandInSession.signUp("Rae", "Review");
    Offer offer = financedOffer(buyer);
    OfferReviewActivity screen = Screens.open(new OfferReviewActivityArgs(608, offer.getId()).intent(RuntimeEnvironment.getApplication()));

    screen.findViewById(R.id.submit_button).performClick();
    Screens.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
        && ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString().equals(screen.getString(R.string.offer_success_title)));
    assertEquals(OfferStatus.Open, buyer.api.getOffersApi().getOffer(offer.getId()).blockingGet().getStatus());

    Start.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
    TodosDetailActivity todos = Screens.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    Screens.idle(1500);
    RecyclerView rows = Screens.find(todos.findViewById(R.id.fragment_container), RecyclerView.class);
    assertEquals("To do\nPhone number\nVerify email address\nDriver's license\nBank account\nLegal address\nProof of insurance\nEmployment and income\n"
        + "Proof of income\nUpcoming\nLoan agreement\nConfirm the deal\nFinal Checklist\n", Screens.rows(rows));
    assertEquals(SelectAddressActivity.class.getName(), Screens.tapRow(rows, 5).getComponent().getClassName());

    IncomeFlowActivity income = Screens.open(Screens.tapRow(rows, 7));
    Start.tap(Screens.withText(income.getWindow().getDecorView(), "Add employment"));
    Screens.idle();
    assertEquals("Employment", income.getSupportActionBar().getTitle().toString());
    View up = Screens.find(income.findViewById(R.id.toolbar), ImageButton.class);
    Start.tap(up);
    Screens.idle();
    assertEquals("Employment and income", income.getSupportActionBar().getTitle().toString());
    assertFalse(income.isFinishing());
    Start.tap(up);
    assertTrue(income.isFinishing());
  }
  @Test
  public void anIncomeFormShownWhenTheProcessDiedIsShownAgain() throws Exception {
    Screens.signIn(StandInSession.signUp("Kit", "Killed").user.getEmail(), "secret-pass");
    for (String[] form : new String[][] {{"Add employment", "Employment"}, {"Add income", "Additional income"}}) {
      ActivityController<IncomeFlowActivity> flow = Robolectric.buildActivity(IncomeFlowActivity.class,
          IncomeFlowActivity.createIntent(RuntimeEnvironment.getApplication(), null)).setup();
      Screens.idle();
      Start.tap(Screens.withText(flow.get().getWindow().getDecorView(), form[0]));
      Screens.idle();
      Bundle saved = new Bundle();
      flow.pause().saveInstanceState(saved).stop();
      ComponentManager.setInstance(null);   // the process is killed; the app starts afresh with the saved screen
      ComponentManager.initialize((BlinkerApplication) RuntimeEnvironment.getApplication());
      IncomeFlowActivity restored = Robolectric.buildActivity(IncomeFlowActivity.class, flow.getIntent()).setup(saved).get();
      assertEquals(form[1], restored.getSupportActionBar().getTitle().toString());
    }
  }

  @Test
  public void backFromTheReviewGoesBackThroughTheProducts() throws Exception {
    Offer offer = financedOffer(StandInSession.signUp("Bea", "Back"));
    Activity review = Start.launch(new OfferReviewActivityArgs(608, offer.getId()).intent(RuntimeEnvironment.getApplication()));
    review.onBackPressed();
    Activity products = Start.follow();
    assertEquals(ProductsWorkflowActivity.class, products.getClass());
    products.onBackPressed();   // the products left too: the review ends with them
    Start.follow();
    assertTrue(review.isFinishing());
  }

  /** The buyer's financed offer on listing 608, from a buying power of a Denver address; the buyer then signed in to the app. */
  private static Offer financedOffer(StandInSession buyer) throws Exception {
    Address home = buyer.api.getAddressApi().post(new CreateAddressRequest("1 Elm St", null, "Denver", State.Colorado, "80202", "2015-01-01")).blockingGet();
    buyer.api.getBuyingPowerApi().getBuyingPower(new BuyingPowerRequest(home.getId(), 120000.0, null, "123456789")).blockingGet();
    Offer offer = buyer.api.getListingApi().createFinancedOffer(608, new CreateFinancedOfferRequest(19000.0, 4000.0, 60, 0.0, true, "print")).toBlocking().first().getOffer();
    Screens.signIn(buyer.user.getEmail(), "secret-pass");
    return offer;
  }
}
