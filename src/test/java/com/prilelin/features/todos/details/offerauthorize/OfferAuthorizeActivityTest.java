package com.prilelin.features.todos.details.offerauthorize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.prilelin.BlinkerApplication;
import com.prilelin.R;
import com.prilelin.Start;
import com.prilelin.api.models.TransactionType;
import com.prilelin.di.ComponentManager;
import com.prilelin.features.todos.TodosDetailActivity;
import com.prilelin.Screens;
import com.prilelin.todos.StandInDeals;
import com.prilelin.ui.widgets.cell.secondary.CellItemSecondaryView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The cash buyer's Confirm the deal, from the task list: a bar above it whose Help opens its help and whose Up goes back to
 * the list, the amount beside its label, a chosen product's coverage beside its price, every row down to the total on a phone's
 * screen, and the ACH dialog names the bank.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class, qualifiers = "w360dp-h640dp")
public class OfferAuthorizeActivityTest {
  @After
  public void dropGraph() {
    ComponentManager.setInstance(null);
  }

  @Test
  public void theAchDialogNamesTheBuyersBank() throws Exception {
    StandInDeals seller = StandInDeals.signUp("Dee", "Seller");
    StandInDeals buyer = StandInDeals.signUp("Bo", "Buyer");
    buyer.call("POST", "users/me/ach_accounts", "{\"account_number\":\"123456789\",\"routing_number\":\"102001017\",\"account_type\":\"checking\","
        + "\"bank_name\":\"First Front Range Bank\"}");
    int listing = seller.listCar(20000);
    int offer = buyer.cashOfferAccepted(listing, 19000, seller);
    buyer.call("PUT", "offers/" + offer, "{\"selected_product_option_ids\":[2036]}"); // a service contract, 36 months
    buyer.signInToApp();
    Activity tasks = Start.launch(TodosDetailActivity.createIntent(RuntimeEnvironment.getApplication(), TransactionType.Listing, listing));
    RecyclerView todos = Screens.find(tasks.findViewById(R.id.fragment_container), RecyclerView.class);
    todos.scrollToPosition(todos.getAdapter().getItemCount() - 1);
    Screens.idle();
    Start.tap(Screens.withText(todos, "Confirm the deal"));
    Activity deal = Start.follow();
    Toolbar bar = Screens.find(deal.getWindow().getDecorView(), Toolbar.class);   // the window's action bar, content below it
    int[] barAt = new int[2], contentAt = new int[2];
    bar.getLocationInWindow(barAt);
    deal.findViewById(R.id.vehicle_image).getLocationInWindow(contentAt);
    assertTrue(bar.isShown() && contentAt[1] >= barAt[1] + bar.getHeight());
    Start.tap(Screens.withText(bar, deal.getString(R.string.todo_help)));
    Screens.idle(300);
    MaterialDialog help = (MaterialDialog) ShadowDialog.getLatestDialog();
    assertEquals(deal.getString(R.string.authorize_transaction_guidance_title), help.getTitleView().getText().toString());
    Start.tap(Screens.withText(help.getWindow().getDecorView(), "Got it"));     // only closes it; its other button contacts us
    Screens.idle(300);
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    TextView amount = deal.findViewById(R.id.cell_item_primary_detail);
    assertEquals("$19,000", amount.getText().toString());
    assertTrue(amount.getLeft() > deal.findViewById(R.id.cell_item_primary_title).getLeft());
    View product = Screens.find(deal.getWindow().getDecorView(), CellItemSecondaryView.class);
    TextView coverage = product.findViewById(R.id.cell_item_primary_title);
    assertEquals("Powertrain and major components, 36 months", coverage.getText().toString());
    assertTrue(coverage.getRight() <= product.findViewById(R.id.cell_item_primary_detail).getLeft()); // beside its price, not under it
    RecyclerView rows = deal.findViewById(R.id.recycler_view);   // the page scrolls, not the list: each of its rows is laid out, the total too
    assertEquals(rows.getAdapter().getItemCount(), rows.getChildCount());
    assertNotNull(Screens.withText(rows, "Total price"));
    assertTrue(Screens.find(deal.findViewById(R.id.authorize_withdrawal), android.widget.ImageButton.class).getDrawable() != null);   // its help shows
    Screens.find(deal.findViewById(R.id.authorize_withdrawal), CheckBox.class).performClick();
    Screens.idle(300);
    assertTrue(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString()
        .endsWith("withdrawn from First Front Range Bank ****6789."));
    Start.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE));
    Start.tap(Screens.find(bar, android.widget.ImageButton.class));  // Up: back to the deal's page
    assertSame(tasks, Start.follow());
  }
}
