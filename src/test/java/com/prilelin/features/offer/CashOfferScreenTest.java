/*
 * Robolectric tests drive the offer builder screen for a newly signed-up buyer who has no buying
 * power. Each test signs the buyer in, opens the builder for listing 601, checks that it shows a
 * single step, and answers the buying power dialog. Declining keeps the cash tab. After Next, the
 * offer id is read from the products screen's launch extras, and that offer is fetched from the
 * server to compare its type and amount with what the screen showed. Accepting starts the prequal
 * screen. The test creates buying power through the API, then returns RESULT_OK, and the builder
 * becomes three steps on the finance tab.
 */
package com.prilelin.features.offer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.Screens;
import com.prilelin.StandInSession;
import com.prilelin.api.models.Address;
import com.prilelin.api.models.Offer;
import com.prilelin.api.models.OfferTransactionType;
import com.prilelin.api.models.State;
import com.prilelin.api.requests.address.CreateAddressRequest;
import com.prilelin.api.requests.buyingpower.BuyingPowerRequest;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.offer.builder.ui.OfferBuilderActivity;
import com.prilelin.features.offer.builder.ui.OfferBuilderActivityArgs;
import com.prilelin.features.prequal.PrequalFlowActivity;
import com.prilelin.features.products.workflow.domain.ProductTransactionType;
import com.prilelin.features.products.workflow.ui.ProductsWorkflowActivityArgsSerialization;
import com.prilelin.todos.StandInDeals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The offer builder for a buyer with no buying power: the builder offers to get it; declined, the one-step cash offer reaches the server; taken, the builder turns to a financed offer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class CashOfferScreenTest {
  private AutoCloseable young;

  @Before
  public void youngCars() throws Exception {
    young = StandInDeals.withinLoanAge(501);   // the listing's car, of an age the stand-in finances
  }

  @After
  public void dropGraph() throws Exception {
    young.close();
    // Runs after the close. It sets the shared component instance to null so that no graph built
    // during this test carries into the next one.
    ComponentManager.setInstance(null);
  }

  @Test
  public void aCashOfferReachesTheServer() throws Exception {
    StandInSession buyer = StandInSession.signUp("Cash", "Buyer");
    OfferBuilderActivity screen = openWithoutBuyingPower(buyer);
    // The negative button declines getting buying power. Screens.idle lets the builder react
    // before its tabs and amount are read.
    askedForBuyingPower().getActionButton(DialogAction.NEGATIVE).performClick();
    Screens.idle();

    // Position 0 is the Cash tab. OfferBuilderScreenTest reads the tab texts in the order Cash,
    // Finance.
    assertEquals(0, ((TabLayout) screen.findViewById(R.id.tab_layout)).getSelectedTabPosition());
    // The amount is captured as displayed text before Next, so it can be compared later with the
    // server's value formatted the same way.
    String amount = ((TextView) screen.findViewById(R.id.fragment_container).findViewById(R.id.text_offer_amount)).getText().toString();
    screen.findViewById(R.id.button_next).performClick();
    Screens.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
    Intent products = shadowOf(screen).getNextStartedActivity();
    // The cast assumes the products screen was started for a purchase. Its offer id is the only
    // link from the screen to the offer it created.
    int offerId = ((ProductTransactionType.Purchase) ProductsWorkflowActivityArgsSerialization.INSTANCE.fromBundle(products.getExtras()).getTransactionType()).getOfferId();
    Offer offer = buyer.api.getOffersApi().getOffer(offerId).blockingGet();
    assertEquals(OfferTransactionType.Cash, offer.getBuyerDetails().getTransactionType());
    // "$%,.0f" turns a server amount such as 20500.0 into "$20,500", the form the screen displays.
    assertEquals(amount, String.format("$%,.0f", offer.getAmount()));
  }

  @Test
  public void buyingPowerGotFromTheBuilderTurnsItToFinance() throws Exception {
    StandInSession buyer = StandInSession.signUp("Late", "Buyer");
    OfferBuilderActivity screen = openWithoutBuyingPower(buyer);
    askedForBuyingPower().getActionButton(DialogAction.POSITIVE).performClick();
    Screens.idle();
    Intent prequal = shadowOf(screen).getNextStartedActivity();
    // Only the started intent's class is checked. The prequal screen itself is never run.
    assertEquals(PrequalFlowActivity.class.getName(), prequal.getComponent().getClassName());

    Address home = buyer.api.getAddressApi().post(new CreateAddressRequest("1 Elm St", null, "Denver", State.Colorado, "80202", "2015-01-01")).blockingGet();
    buyer.api.getBuyingPowerApi().getBuyingPower(new BuyingPowerRequest(home.getId(), 120000.0, null, "123456789")).blockingGet();
    shadowOf(screen).receiveResult(prequal, Activity.RESULT_OK, new Intent());
    // "Step 1 of 3", replacing the earlier "Step 1 of 1", shows that the builder rebuilt itself as
    // the three-step financed form.
    Screens.until(() -> Screens.text(screen, R.id.text_current_step).equals("Step 1 of 3"));
    assertEquals(1, ((TabLayout) screen.findViewById(R.id.tab_layout)).getSelectedTabPosition());
  }

  private static OfferBuilderActivity openWithoutBuyingPower(StandInSession buyer) throws Exception {
    Screens.signIn(buyer.user.getEmail(), "secret-pass");
    // A null buying power opens the builder in the state this class tests.
    OfferBuilderActivity screen = Screens.open(new OfferBuilderActivityArgs(601, null).intent(RuntimeEnvironment.getApplication()));
    Screens.until(() -> Screens.text(screen, R.id.text_current_step).equals("Step 1 of 1"));
    // With only one step, the next button reads "Review offer" rather than moving to another step.
    assertEquals("Review offer", Screens.text(screen, R.id.button_next));
    return screen;
  }

  private static MaterialDialog askedForBuyingPower() {
    // The cast fails if the latest dialog is not a MaterialDialog. The title check confirms it is
    // the buying power prompt and not some other dialog.
    MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
    assertEquals("Get your buying power", dialog.getTitleView().getText().toString());
    return dialog;
  }
}
