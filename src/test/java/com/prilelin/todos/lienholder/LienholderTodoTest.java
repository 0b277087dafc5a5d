/*
 * Fills the lienholder form in the to-do flow and checks what the server stores. A refi's
 * lienholder task is opened directly. A listing's title task reaches the same form through its
 * secondary button after the buyer's cash offer is accepted. fill types the lender fields, enters
 * an amount with a thousands separator, submits and requires the flow to finish. The third test
 * first submits a zero amount and then adds to it.
 */
package com.prilelin.todos.lienholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;

import com.google.gson.JsonObject;
import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.api.models.TodoStub;
import com.prilelin.api.models.TransactionType;
import com.prilelin.di.ComponentManager;
import com.prilelin.Screens;
import com.prilelin.todos.StandInDeals;
import com.prilelin.todos.intro.view.TodoFlowActivity;

import java.util.Arrays;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The lienholder form of a refinance, each field labelled, filled in and submitted: the server holds the lender and the
 * payoff; a payoff the server refuses leaves the form to be mended and sent again. A seller whose lender has the title
 * gives the lender instead: the title task is done and the payoff is to sign.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class LienholderTodoTest {
  @After
  public void dropGraph() {
    // Drops the component graph so each test's signed-in user stays separate.
    ComponentManager.setInstance(null);
  }

  @Test
  public void theLienholderIsSaved() throws Exception {
    StandInDeals me = StandInDeals.signUp("Len", "Lien");
    int refi = me.refiAtClosing();
    me.signInToApp();
    Activity flow = openLienholderForm(refi);
    // These ids belong to TextInputLayout views, so each label is the layout's hint, compared in
    // form order.
    assertEquals(Arrays.asList("Lender", "Phone number", "Loan account number", "Amount owed"), Stream.of(R.id.lenderNameEditText, R.id.lenderPhoneEditText,
        R.id.accountEditText, R.id.amountOwedEditText).map(id -> String.valueOf(((TextInputLayout) flow.findViewById(id)).getHint())).collect(Collectors.toList()));
    // fill submits the form and waits for the flow to finish before the server is read.
    fill(flow);
    JsonObject lien = me.call("GET", "refis/" + refi, null).getAsJsonObject().getAsJsonObject("lienholder");
    assertEquals("Front Range Auto Finance", lien.get("name").getAsString());
    // The typed "12,000.50" comes back as 12000.5 with the separator gone; delta 0 requires an
    // exact match.
    assertEquals(12000.5, lien.get("payoff_amount").getAsDouble(), 0);
  }

  @Test
  public void theSellersLenderHoldsTheTitle() throws Exception {
    StandInDeals seller = StandInDeals.signUp("Lee", "Lender");
    StandInDeals buyer = StandInDeals.signUp("Bud", "Buyer");
    int listing = seller.listCar(20000);
    // The buyer's cash offer of 19000 is accepted on the seller's listing before the seller signs
    // in. The title task is then opened for that listing.
    buyer.cashOfferAccepted(listing, 19000, seller);
    seller.signInToApp();
    Activity flow = Robolectric.buildActivity(TodoFlowActivity.class, TodoFlowActivity.Companion.createIntent(
        RuntimeEnvironment.getApplication(), TransactionType.Listing, listing, TodoStub.Type.Title, null)).setup().get();
    Screens.idle(300);
    flow.findViewById(R.id.secondaryCta).performClick(); // my lender has the title
    Screens.idle(300);
    fill(flow);
    String todos = seller.call("GET", "users/me/notifications/listing/" + listing, null).toString();
    // The notifications text is the failure message, so a failed check shows what the server
    // returned. Both the approved title and the priority authorize_payoff must appear.
    assertTrue(todos, todos.contains("{\"type\":\"title\",\"status\":\"approved\"}") && todos.contains("{\"type\":\"authorize_payoff\",\"status\":\"priority\"}"));
  }

  @Test
  public void anAmountTheServerRefusesCanBeMendedAndSent() throws Exception {
    StandInDeals me = StandInDeals.signUp("Ora", "Owed");
    int refi = me.refiAtClosing();
    me.signInToApp();
    Activity flow = openLienholderForm(refi);
    typeLender(flow);
    // The amount field gets key presses through Screens.keys, while the other fields use
    // Screens.type.
    Screens.keys(flow.findViewById(R.id.amountOwedEditText), "0");
    flow.findViewById(R.id.submitButton).performClick();
    Screens.idle(1500);
    assertFalse(flow.isFinishing()); // the server takes no payoff of nothing
    // ".50" is keyed after the "0" already in the field, so the amount becomes 0.50 and is stored
    // as 0.5.
    Screens.keys(flow.findViewById(R.id.amountOwedEditText), ".50");
    flow.findViewById(R.id.submitButton).performClick();
    Screens.idle(1500);
    assertTrue(flow.isFinishing());
    // The corrected amount replaces the refused one, as read back from the refi's lienholder.
    assertEquals(0.5, me.call("GET", "refis/" + refi, null).getAsJsonObject().getAsJsonObject("lienholder").get("payoff_amount").getAsDouble(), 0);
  }

  /**
   * Opens the flow directly on the refi's lienholder task; the caller must already be signed in.
   */
  private static Activity openLienholderForm(int refi) throws Exception {
    Activity flow = Robolectric.buildActivity(TodoFlowActivity.class, TodoFlowActivity.Companion.createIntent(
        RuntimeEnvironment.getApplication(), TransactionType.Refi, refi, TodoStub.Type.LienholderDetails, null)).setup().get();
    Screens.idle(300);
    return flow;
  }

  /**
   * Types the three text fields and leaves the amount to the caller, so tests can choose what to
   * key into it.
   */
  private static void typeLender(Activity flow) throws Exception {
    Screens.type(flow.findViewById(R.id.lenderNameEditText), "Front Range Auto Finance");
    Screens.type(flow.findViewById(R.id.lenderPhoneEditText), "3035550177");
    Screens.type(flow.findViewById(R.id.accountEditText), "99887766");
  }

  private static void fill(Activity flow) throws Exception {
    typeLender(flow);
    // This text is read back as 12000.5 in theLienholderIsSaved.
    Screens.keys(flow.findViewById(R.id.amountOwedEditText), "12,000.50");
    flow.findViewById(R.id.submitButton).performClick();
    Screens.idle(1500);
    // Every caller expects this submit to succeed and the flow to end.
    assertTrue(flow.isFinishing());
  }
}
